/*
 * Sends a click on whatever view it is attached to into the question bank activity's back
 * handling, so that view behaves like the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;

public class QuestionBankBackClickListener implements View.OnClickListener {
    public final QuestionBankActivity activity;

    public QuestionBankBackClickListener(final QuestionBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
