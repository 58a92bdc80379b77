/*
 * Opens a popup menu anchored to the clicked view, filled from menu_question_bank, and delivers
 * item selections to the question bank activity.
 */
package app.ui.listeners;

import android.view.View;

import com.rennoto.rtovehicalinformation.AppComp.activity.QuestionBankActivity;
import com.rennoto.rtovehicalinformation.R;

import android.view.MenuInflater;

import androidx.appcompat.widget.PopupMenu;

public class QuestionBankMenuClickListener implements View.OnClickListener {
    public final QuestionBankActivity activity;

    public QuestionBankMenuClickListener(QuestionBankActivity questionBankActivity) {
        this.activity = questionBankActivity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this.activity, view);
        // the activity handles the menu item clicks
        popupMenu.setOnMenuItemClickListener(this.activity);
        // Items go into the popup's own menu before show, so every click builds a fresh popup with
        // the full item list.
        new MenuInflater(this.activity).inflate(R.menu.menu_question_bank, popupMenu.getMenu());
        popupMenu.show();
    }
}
