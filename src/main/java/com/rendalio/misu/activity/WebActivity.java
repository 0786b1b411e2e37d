/*
 * Shows a web page passed in the "url" extra inside a WebView under a simple header. onCreate
 * configures the WebView for wide-viewport layout, DOM storage, JavaScript and zoom. It loads the
 * address only when isWebUrl accepts it, and then attaches the close listener to the header's back
 * button.
 */
package com.rendalio.misu.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rendalio.misu.R;

import app.ui.listener.WebBackClickListener;
import app.ui.listener.WebCloseClickListener;

public class WebActivity extends AppCompatActivity {

    public String url;
    public WebView webView;
    public ImageView backButton;
    public TextView titleView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        backButton = findViewById(R.id.ivHeaderLeft);
        titleView = findViewById(R.id.tvHeaderTitle);
        backButton.setOnClickListener(new WebBackClickListener(this));
        WebSettings webSettings = webView.getSettings();
        // Together these lay the page out at its viewport width and start it zoomed out to fit the
        // screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 DOM storage
        webSettings.setDomStorageEnabled(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置可访问文件
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptEnabled(true);

        // 设置缩放
        webSettings.setSupportZoom(true);

        // A missing extra gives null, which isWebUrl rejects, so the page stays blank.
        url = getIntent().getStringExtra("url");
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
        // This replaces the WebBackClickListener set above, so WebCloseClickListener is the
        // one in effect.
        backButton.setOnClickListener(new WebCloseClickListener(this));
    }

    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
