package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;

import j.f_2;
import l.ba_2;

/**
 * Opens a popup menu anchored to the tapped view, with the activity as its item-click handler.
 */
public class QuestionBankMenuClickListener implements View.OnClickListener {
    public final QuestionBankActivity activity;

    public QuestionBankMenuClickListener(QuestionBankActivity questionBankActivity) {
        this.activity = questionBankActivity;
    }

    @Override
    public void onClick(View view) {
        ba_2 popupMenu = new ba_2(this.activity, view);
        // the activity handles the menu item clicks
        popupMenu.d = this.activity;
        // Inflates the menu resource into the popup's menu before it is shown.
        new f_2(popupMenu.a).inflate(2131623936, popupMenu.b);
        popupMenu.a();
    }
}
