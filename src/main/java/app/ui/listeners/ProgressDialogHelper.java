/*
 * Holds one static ProgressDialog shared by all callers. showProgress replaces any dialog that is
 * still showing, and dismissProgress closes the current one and clears the reference.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogHelper extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Only one dialog is tracked at a time, and a new showProgress replaces the reference.
     */
    public static ProgressDialog progressDialog;

    public static void showProgress(Activity activity, String message) {
        // An earlier dialog is dismissed before the new one replaces it.
        dismissProgress();

        try {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
            // Because the dialog cannot be cancelled, it stays up until dismissProgress is called.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissProgress() {
        // A dialog that exists but is not showing is neither dismissed nor cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
