/*
 * Handles the splash activity's popup menu: share, a web page, a link and rating, each handed to
 * the activity. The two web actions first check network access and show a short toast when it is
 * missing. Every path returns true, so each click, even on an unknown item id, counts as handled.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_SplashActivity;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_WebActivity;

import util.NetworkUtils;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final S_SplashActivity activity;

    public MenuItemClickListener(S_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.action_share:
                activity.shareImage();
                return true;

            case R.id.action_catalog:
                // The web page opens only when the network is available and
                // NetworkUtils.privacyLink is set; if either is missing, the same toast appears.
                if (NetworkUtils.isNetworkAvailable(activity) && NetworkUtils.privacyLink != null) {
                    Intent intent = new Intent(activity, S_WebActivity.class);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_h:
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.openAcLink();
                } else {
                    Toast.makeText(activity, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.action_rate:
                activity.rateApp();
                return true;

        }

        return true;
    }
}
