/*
 * Forwards WebView load progress (0 to 100) to the owning MessageWebView's listener when one is
 * set. Requests to close the window are ignored.
 */
package app.message;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class MessageWebChromeClient extends WebChromeClient {

    public final MessageWebView webView;

    public MessageWebChromeClient(MessageWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onCloseWindow(WebView webView) {

    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (this.webView.listener != null) {
            this.webView.listener.onPageLoadProgressChanged(progress);
        }
    }
}
