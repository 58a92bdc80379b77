package d;

import androidx.activity.ComponentActivity;

/**
 * Runnable that sends a back press to the stored activity when run.
 */
public class BackPressRunnable implements Runnable {
    public final ComponentActivity activity;

    public BackPressRunnable(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run sends one more back press.
        activity.onBackPressed();
    }
}
