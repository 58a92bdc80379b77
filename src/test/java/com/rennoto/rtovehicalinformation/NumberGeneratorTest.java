/*
 * Checks the number generator screen and the list screen it opens, under Robolectric. Tests either
 * drive the generator end to end with enter, or open the list screen straight from extras with
 * openList. Enter types both series, picks a repeat count from the dialog and presses generate.
 * Both paths end in shownNumbers, which reads every bound grid cell. That result is compared with
 * expected, which rebuilds the same range as zero-padded four-digit strings kept by a digit rule.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.GenerateNumberListActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.NumberGenerateActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberGeneratorTest {

    /**
     * Idles the main looper for six seconds of virtual time, so work the screen posts with a delay
     * has run before any field is touched.
     */
    private static NumberGenerateActivity openGenerator() {
        NumberGenerateActivity a = Robolectric.buildActivity(NumberGenerateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return a;
    }

    /**
     * The first value goes into end_input and the second into start_input, so the empty-first case
     * below yields ten_digit_series_mandatory. A negative repeatChoice leaves the repeat dialog
     * closed, which is how the missing-count case is made. Otherwise the item at that zero-based
     * index is clicked.
     */
    private static void enter(NumberGenerateActivity a, String start, String end, int repeatChoice) {
        ((EditText) a.findViewById(R.id.end_input)).setText(start);
        ((EditText) a.findViewById(R.id.start_input)).setText(end);
        if (repeatChoice >= 0) {
            a.findViewById(R.id.submit_relative_Layout).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(repeatChoice);
        }
        a.findViewById(R.id.generate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless the grid has four columns. A hidden grid counts as an empty list. Holders are
     * created and bound straight from the adapter, so every position is read whatever the screen
     * size.
     */
    private static List<String> shownNumbers(GenerateNumberListActivity list) {
        RecyclerView grid = list.findViewById(R.id.number_list);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        List<String> shown = new ArrayList<>();
        if (grid.getVisibility() != View.VISIBLE) {
            return shown;
        }
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            shown.add(((TextView) holder.itemView.findViewById(R.id.number_text)).getText().toString());
        }
        return shown;
    }

    /**
     * Example: expected(980, 985, rule) tests "0980" through "0985", so numbers below 1000 keep
     * the leading zeros the cells are expected to show.
     */
    private static List<String> expected(int from, int to, Predicate<String> rule) {
        List<String> out = new ArrayList<>();
        for (int n = from; n <= to; n++) {
            String s = String.format("%04d", n);
            if (rule.test(s)) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * True when at least one digit occurs exactly the given number of times. For 2, "1010" passes
     * and "1112" fails, because 1 occurs three times and 2 once. For 3, "1112" passes.
     */
    private static boolean someDigitTimes(String s, int times) {
        return s.chars().anyMatch(d -> s.chars().filter(e -> e == d).count() == times);
    }

    /**
     * Bypasses the generator and its input checks. The sentiment varargs travel as an int array,
     * which is empty when none is given.
     */
    private static GenerateNumberListActivity openList(int start, int end, int repeats, int... sentiment) {
        Intent intent = new Intent().putExtra("START_SERIES", start).putExtra("END_SERIES", end)
                .putExtra("REPEATS", repeats).putExtra("SENTIMENT_NUMBER", sentiment);
        return Robolectric.buildActivity(GenerateNumberListActivity.class, intent).setup().get();
    }

    @Test
    public void generatesTheNumbersOfTheRangeWithADigitTwice() {
        NumberGenerateActivity generator = openGenerator();
        // Picks choice index 1 of the repeat dialog; the expected list below shows that it maps to
        // two repeats.
        enter(generator, "1095", "1125", 1);

        Intent next = shadowOf(generator).getNextStartedActivity();
        assertEquals(GenerateNumberListActivity.class.getName(), next.getComponent().getClassName());
        GenerateNumberListActivity list = Robolectric.buildActivity(GenerateNumberListActivity.class, next).setup().get();
        assertEquals(expected(1095, 1125, s -> someDigitTimes(s, 2)), shownNumbers(list));

        list.findViewById(R.id.close_add_funds).performClick();
        generator.findViewById(R.id.close_add_funds).performClick();
        assertTrue(list.isFinishing() && generator.isFinishing());
    }

    @Test
    public void seriesFieldsTakeFourDigitsAtMost() {
        NumberGenerateActivity generator = openGenerator();
        // Eleven nines are typed but only 9999 reaches the extras, so each field keeps at most
        // four digits.
        enter(generator, "99999999999", "99999999999", 3);
        Intent next = shadowOf(generator).getNextStartedActivity();
        assertEquals(9999, next.getIntExtra("START_SERIES", 0));
        assertEquals(9999, next.getIntExtra("END_SERIES", 0));
    }

    @Test
    public void invalidInputShowsItsMessageAndStartsNothing() {
        NumberGenerateActivity generator = openGenerator();
        // Each row holds the first value, the second value, the repeat choice and the expected
        // message. The same screen serves every row. Because getNextStartedActivity removes what
        // it returns, a null means nothing started for that row alone.
        Object[][] cases = {
                {"1000", "1200", -1, R.string.number_of_repeat_mandatory},
                {"", "1200", 1, R.string.ten_digit_series_mandatory},
                {"1000", "", 1, R.string.alphabet_mandatory},
                {"100", "1200", 1, R.string.ten_digit_series_length},
                {"1000", "120", 1, R.string.alphabet_length},
                {"1300", "1200", 1, R.string.ten_digit_series_compare},
        };
        for (Object[] c : cases) {
            enter(generator, (String) c[0], (String) c[1], (int) c[2]);
            String message = generator.getString((int) c[3]);
            // The toast uses a custom view, so its text is read from toastText.
            TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.toastText);
            assertEquals(message, toastText.getText().toString());
            assertNull(message, shadowOf(generator).getNextStartedActivity());
        }
    }

    @Test
    public void eachRepeatCountKeepsOnlyItsNumbers() {
        // Repeat 1 keeps numbers with four different digits. Repeats 2 and 3 keep numbers where
        // some digit occurs exactly that often, so 1010 appears under 2 and 1000 under 3. Repeat 4
        // keeps only 1111 in this range.
        assertEquals(expected(980, 1120, s -> s.chars().distinct().count() == 4), shownNumbers(openList(980, 1120, 1)));
        assertEquals(expected(980, 1120, s -> someDigitTimes(s, 2)), shownNumbers(openList(980, 1120, 2)));
        assertEquals(expected(980, 1120, s -> someDigitTimes(s, 3)), shownNumbers(openList(980, 1120, 3)));
        assertEquals(List.of("1111"), shownNumbers(openList(980, 1120, 4)));
        // The one number 1110 has a digit three times, so repeat 1 leaves nothing and the empty
        // view shows.
        assertEquals(View.VISIBLE, openList(1110, 1110, 1).findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void sentimentDigitKeepsOnlyNumbersOfThatDigitalRoot() {
        // (n - 1) % 9 + 1 is the digital root. For 1094 it gives 1093 % 9 + 1 = 5, matching
        // 1+0+9+4 = 14 and 1+4 = 5; its digits also all differ, so 1094 is kept.
        assertEquals(expected(980, 1120, s -> s.chars().distinct().count() == 4 && (Integer.parseInt(s) - 1) % 9 + 1 == 5),
                shownNumbers(openList(980, 1120, 1, 5)));
    }
}
