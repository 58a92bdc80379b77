/*
 * Click handler for an alert's button that always dismisses the dialog and also finishes the given
 * activity when finishActivity is set.
 */
package app.vehicle2;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnClickListener implements DialogInterface.OnClickListener
{
    public final boolean finishActivity;
    public final Activity activity;

    public FinishOnClickListener(boolean finishActivity, Activity activity)
    {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        if (this.finishActivity)
        {
            dialogInterface.dismiss();
            // The dialog is dismissed before the activity finishes.
            this.activity.finish();
        }
        else
        {
            dialogInterface.dismiss();
        }

    }
}
