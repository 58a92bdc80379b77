/*
 * WebView client for the web activity that keeps http and https links inside the WebView. Any
 * other scheme, such as mailto or tel, goes to the system as a view intent. Load errors show their
 * description in a short toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.rennoto.rtovehicalinformation.SplashExit.activities.S_WebActivity;

public class WebViewUrlClient extends WebViewClient {

    public final S_WebActivity activity;

    public WebViewUrlClient(S_WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load these pages itself.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // If no app handles the scheme, the link does nothing and the page stays.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning true tells the WebView not to load a non-web URL, whether or not an app took
        // it.
        return true;
    }
}
