/*
 * Opens a WebView on NetworkUtils.privacyLink, with JavaScript enabled and page navigation handled
 * by WebViewUrlClient.
 */
package com.rennoto.rtovehicalinformation.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.rennoto.rtovehicalinformation.R;

import app.listeners.WebViewUrlClient;
import util.NetworkUtils;

/**
 * Shows the privacy page that the promo feed names.
 */
public class S_WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewUrlClient(this));
        // privacyLink is a static field that ItemLoader overwrites whenever a feed carries
        // privacy_link. The page loaded therefore depends on whether a feed with that key was
        // fetched earlier in the same process.
        webView.loadUrl(NetworkUtils.privacyLink);
    }
}
