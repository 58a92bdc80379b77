/*
 * Shows the public e-challan web page inside a WebView, with a back button and a loading layout.
 * onCreate shows the loading layout first. It configures and loads the WebView only when
 * ActivityHelper reports a network connection, and it gives EchallanWebViewClient this activity.
 * Enter and exit transitions are overridden through ActivityHelper on creation and on back press.
 */
package com.rennoto.rtovehicalinformation.AppComp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.listeners.EchallanFindBackListener;
import app.ui.listeners.EchallanWebViewClient;
import app.vehicle2.ActivityHelper;

import com.rennoto.rtovehicalinformation.R;

public class EchallanFindActivity extends AppCompatActivity {

    public ImageButton backButton;
    public WebView webView;
    public RelativeLayout loadingLayout;
    public Activity activity;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the helper acts on the transition of the activity that
        // is finishing.
        ActivityHelper.overrideExitTransition(EchallanFindActivity.this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_echllan_web);

        activity = EchallanFindActivity.this;
        ActivityHelper.overrideEnterTransition(EchallanFindActivity.this);

        webView = findViewById(R.id.WebView);
        backButton = findViewById(R.id.backButton);
        loadingLayout = findViewById(R.id.progressspinLayoutECHALLAN);


        // The back button's listener gets this activity, so it can act on it directly.
        backButton.setOnClickListener(new EchallanFindBackListener(EchallanFindActivity.this));

        // Made visible before the network check, so it is shown here even when no page is going to
        // be loaded.
        loadingLayout.setVisibility(View.VISIBLE);
        if (ActivityHelper.isNetworkAvailable(EchallanFindActivity.this, true, false)) {
            // JavaScript is enabled for the page's own scripts; overview mode together with a wide
            // viewport scales the page to fit the screen width.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            // The client is set before loadUrl, so it already receives the events of this first
            // load.
            webView.setWebViewClient(new EchallanWebViewClient(this));
            webView.loadUrl("https://echallanweb.gov.in/index/accused-challan#challan_list");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
