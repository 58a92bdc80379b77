/*
 * Keeps echallan navigation inside the screen's own WebView: every link is loaded into the same
 * view, and each finished page is scrolled to the top while the activity's loading layout is
 * hidden.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennoto.rtovehicalinformation.AppComp.activity.EchallanFindActivity;

public class EchallanWebViewClient extends WebViewClient {
    public final EchallanFindActivity activity;

    public EchallanWebViewClient(EchallanFindActivity sourceActivity) {
        this.activity = sourceActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPageFinished(WebView view, String url) {
        view.scrollTo(0, 0);
        // The loading layout is hidden on every finished page, including pages reached from links,
        // so it is not shown again here.
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the URL as handled after it was loaded into this same view, so no
        // outside browser opens.
        return true;
    }
}
