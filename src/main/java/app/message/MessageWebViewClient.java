/*
 * Turns WebView events into MessageEventListener calls on the owning MessageWebView's listener,
 * and skips each call while no listener is set. onPageStarted records the page's URL in the view's
 * url field. shouldOverrideUrlLoading compares each requested URL against that field: the page
 * being loaded may proceed, and any other URL counts as a link tap. A link tap is handed to
 * PIORsysHyperlinkHandler and reported as onItemClick, and the WebView does not navigate. SSL
 * errors cancel the load and are reported as errors.
 */
package app.message;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pushio.manager.PIOLogger;
import com.pushio.manager.PIORsysHyperlinkHandler;

public final class MessageWebViewClient extends WebViewClient {

    public final MessageWebView webView;

    public MessageWebViewClient(MessageWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView webView, String u) {
        if (this.webView.listener != null) {
            this.webView.listener.onPageLoadFinished(u);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String u, Bitmap bitmap) {
        // The URL is recorded before the listener is told, so the override check below already
        // treats this page as the current one.
        this.webView.url = u;
        if (this.webView.listener != null) {
            this.webView.listener.onPageLoadStarted(u);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (this.webView.listener != null) {
            this.webView.listener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webReq, WebResourceError error) {
        // Converts the request-based error into the legacy form so listeners get one shape. It is
        // dropped when the URL or the description is null.
        CharSequence desc = error.getDescription();
        Uri webUrl = webReq.getUrl();

        if (webUrl != null && desc != null) {
            onReceivedError(webView, error.getErrorCode(), desc.toString(), webUrl.toString());
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling refuses to continue past the certificate problem. The SSL error is then
        // reported with a null failing URL.
        sslErrorHandler.cancel();
        if (this.webView.listener != null) {
            MessageEventListener listener = this.webView.listener;
            int primaryError = sslError.getPrimaryError();
            listener.onReceivedError(primaryError, sslError.toString(), null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String u) {
        PIOLogger.v("PIOWebV sOUL u: " + u);
        PIOLogger.v("PIOWebV sOUL cu: " + this.webView.url);

        // An empty URL returns false, so the WebView handles it itself.
        if (TextUtils.isEmpty(u)) {
            return false;
        }

        // Let the page currently being loaded proceed inside the web view.
        if (!TextUtils.isEmpty(this.webView.url) && this.webView.url.equalsIgnoreCase(u)) {
            return false;
        }

        // The deep-link lookup runs before the listener hears of the click. Each hosting view
        // closes on onItemClick.
        PIORsysHyperlinkHandler.getInstance(this.webView.context).fetchDeeplinkUrlForWebUrl(u);

        if (this.webView.listener != null) {
            this.webView.listener.onItemClick(u);
        }

        // Returning true keeps the WebView from navigating to the tapped URL.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webReq) {
        boolean superValue;
        Uri webUrl = webReq.getUrl();

        // A request without a URL returns false, so the WebView loads it normally.
        superValue = webUrl != null && shouldOverrideUrlLoading(webView, webUrl.toString());

        return superValue;
    }
}
