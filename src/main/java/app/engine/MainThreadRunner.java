/*
 * Runs pending loads on the main thread without nesting them: a load requested while another is
 * executing is posted to a main-looper Handler and runs after the current one returns. The running
 * flag is the only shared state, so it must be read and written on the main thread, which
 * runOnMainThread asserts.
 */
package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadRunner {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MainThreadCallback());
    public boolean running;

    public void runOnMainThread(PendingLoad<?> callback) {
        com.bumptech.glide.util.Util.assertMainThread();
        // A load started while another one runs is posted to the handler instead of nesting
        if (running) {
            handler.obtainMessage(MSG_FAIL, callback).sendToTarget();
        } else {
            running = true;
            callback.execute();
            running = false;
        }
    }

    private static final int MSG_FAIL = 1;

    private static class MainThreadCallback implements Handler.Callback {

        private MainThreadCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // Messages with any other code return false, so the Handler's own handling still gets
            // them.
            if (message.what == MSG_FAIL) {
                PendingLoad<?> pendingLoad = (PendingLoad<?>) message.obj;
                pendingLoad.execute();
                return true;
            }
            return false;
        }
    }
}
