/*
 * Shows the message popup of a PushIOMessageViewActivity. If the activity held in
 * activityReference is gone or finishing, it does nothing. Otherwise it shows popupWindow centred
 * over parentView, then loads the URL, else the non-empty HTML, else finishes the activity. Any
 * Throwable is caught and only logged, so a failure never reaches the thread running this.
 */
package app.message;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.pushio.manager.PIOLogger;
import com.pushio.manager.iam.ui.PushIOMessageViewActivity;

import java.net.URL;

public final class ShowMessageRunnable implements Runnable {

    public final PushIOMessageViewActivity activity;
    public final String content;
    public final URL url;

    public ShowMessageRunnable(PushIOMessageViewActivity activity, URL url, String content) {
        this.activity = activity;
        this.url = url;
        this.content = content;
    }

    @Override
    public void run() {
        try {
            // A missing reference, a cleared reference and a finishing activity all skip the popup
            // without finishing anything.
            if (activity.activityReference == null || activity.activityReference.get() == null
                    || ((Activity) activity.activityReference.get()).isFinishing()) {
                // activity is gone or finishing

            } else {
                // The popup is shown before anything loads, so it is already on screen even when
                // the activity is then finished because there is no content.
                activity.popupWindow.showAtLocation(activity.parentView, Gravity.CENTER, 0, 0);

                if (url != null) {
                    activity.webView.loadUrl(url.toString());

                } else if (!TextUtils.isEmpty(content)) {
                    activity.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

                } else {
                    activity.finish();
                }
            }
        } catch (Throwable t) {
            PIOLogger.v("PIOMVA oSt " + t.getMessage());
        }
    }
}
