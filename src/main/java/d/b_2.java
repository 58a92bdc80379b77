package d;

import androidx.activity.ComponentActivity;

/**
 * Runnable that sends a back press to the stored activity when run.
 */
public class b_2 implements Runnable {
    public final ComponentActivity a;

    public b_2(ComponentActivity onBackPressedCallback) {
        a = onBackPressedCallback;
    }

    @Override
    public void run() {
        a.onBackPressed();
    }
}
