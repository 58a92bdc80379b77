/*
 * Shows or hides the native ad card inside a dialog, depending on whether the ad loaded. The
 * dialog must already contain native_ad_layout, because both callbacks look it up there; the
 * activity argument is not kept.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.rennoto.rtovehicalinformation.R;
import com.rennoto.rtovehicalinformation.SplashExit.activities.S_ExitActivity;

public class CardAdListener extends app.ads.AdListener {

    public final Dialog dialog;

    public CardAdListener(S_ExitActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded() {
        CardView cardView = dialog.findViewById(R.id.native_ad_layout);
        cardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int error) {
        CardView cardView = dialog.findViewById(R.id.native_ad_layout);
        cardView.setVisibility(View.GONE);
        Log.i("tavroadmobnative", "onAdFailedToLoad: " + error);
    }
}
