/*
 * Callbacks that a MessageWebView's listener receives: page start, progress and finish, load and
 * SSL errors, link taps and window insets.
 */
package app.message;

import androidx.core.view.r2_2;

public interface MessageEventListener {

    void onItemClick(String u);

    void onApplyWindowInsets(r2_2 windowInsetsCompat);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onPageLoadFinished(String u);

    void onPageLoadStarted(String u);

    void onPageLoadProgressChanged(int progress);
}
