package details;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the pages of the log in the details screen's WebView instead of a browser. */
public final class LinkWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
