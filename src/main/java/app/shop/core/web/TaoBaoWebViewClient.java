package app.shop.core.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rendalio.misu.widget.TaoBaoWebview;

/**
 * Web client of the Taobao authorisation page: http(s) pages load in the view, while app links
 * (taobao://, tbopen:// ...) are handed to the app that handles them, if one is installed.
 */
public class TaoBaoWebViewClient extends WebViewClient {
    public final TaoBaoWebview webview;

    public TaoBaoWebViewClient(TaoBaoWebview webview) {
        this.webview = webview;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webview.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app for this link: the page stays as it is.
        }
        return true;
    }
}
