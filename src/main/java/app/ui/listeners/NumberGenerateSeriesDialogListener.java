package app.ui.listeners;

import android.content.DialogInterface;

/**
 * Writes the chosen repeat count into the repeat view; which indexes the same options array the
 * dialog was built from.
 */
public class NumberGenerateSeriesDialogListener implements DialogInterface.OnClickListener {
    public final NumberGenerateClickListener parent;
    public final CharSequence[] options;

    public NumberGenerateSeriesDialogListener(NumberGenerateClickListener parent, CharSequence[] options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.repeatView.setText(options[which]);
        dialog.dismiss();
    }
}
