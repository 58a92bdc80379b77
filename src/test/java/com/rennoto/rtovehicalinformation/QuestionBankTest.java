/*
 * Checks, under Robolectric, that the question bank lists every entry of its bundled JSON asset
 * and switches to the Hindi asset through its overflow menu. It also checks that the traffic sign
 * list shows each sign's number, name and picture. Expected values are read from the same assets
 * and string array the app ships, so the tests follow their content rather than fixed text. Rows
 * are reached through row, which forces a layout so that view holders exist.
 */
package com.rennoto.rtovehicalinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.TraficSignExamActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    /**
     * The asset must be a JSON object whose data member is the array of questions; any other shape
     * throws and fails the test.
     */
    private static JSONArray asset(Resources res, String name) throws Exception {
        try (InputStream in = res.getAssets().open(name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        }
    }

    /**
     * Lays the list out 1080 wide and 20000 tall so that positions well down the list get a bound
     * holder; a position that is not laid out has no holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertShows(RecyclerView list, JSONArray questions) throws Exception {
        assertEquals(questions.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < questions.length(); i++) {
            View row = row(list, i);
            String question = ((TextView) row.findViewById(R.id.question_text)).getText().toString();
            // Uses contains rather than equals, because the row's question text may hold more than
            // the asset's Question string. The answer must match exactly.
            assertTrue(question, question.contains(questions.getJSONObject(i).getString("Question")));
            assertEquals(questions.getJSONObject(i).getString("Answer"),
                    ((TextView) row.findViewById(R.id.answer_text)).getText().toString());
        }
    }

    @Test
    public void englishQuestionsShownAndHindiChosenFromTheMenu() throws Exception {
        QuestionBankActivity bank = Robolectric.buildActivity(QuestionBankActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        RecyclerView list = bank.findViewById(R.id.question_view);
        assertShows(list, asset(bank.getResources(), "rtoexamquestions.json"));

        // The menu button opens a popup whose content is a ListView of MenuItems, so the Hindi
        // entry is found by its item id rather than by its position.
        bank.findViewById(R.id.menu_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(bank.getApplication()).getLatestPopupWindow();
        ListView menu = (ListView) popup.getContentView();
        ListAdapter items = menu.getAdapter();
        int hindi = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == R.id.menu_hi_question_bank) {
                hindi = i;
            }
        }
        assertEquals(3, items.getCount());
        // The click goes through the ListView as a tap would. The same RecyclerView is then
        // expected to hold the Hindi asset.
        menu.performItemClick(items.getView(hindi, null, menu), hindi, items.getItemId(hindi));
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(list, asset(bank.getResources(), "hindi.json"));
    }

    @Test
    public void signsAreNumberedFromOneWithTheirNamesAndBackLeaves() {
        TraficSignExamActivity exam = Robolectric.buildActivity(TraficSignExamActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        RecyclerView signs = exam.findViewById(R.id.sign_list);
        String[] names = exam.getResources().getStringArray(R.array.traffic_sign_names);
        // Pins the array's first entry, so the check fails if the array is reordered.
        assertEquals("Stop", names[0]);
        assertEquals(names.length, signs.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View row = row(signs, i);
            // Row numbers start at 1, while adapter positions start at 0.
            assertEquals(String.valueOf(i + 1), ((TextView) row.findViewById(R.id.text)).getText().toString());
            assertEquals(names[i], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.image_view)).getDrawable());
        }
        exam.findViewById(R.id.back_button).performClick();
        assertTrue(exam.isFinishing());
    }
}
