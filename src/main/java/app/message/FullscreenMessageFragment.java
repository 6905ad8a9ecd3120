/*
 * Shows a full-screen in-app message inside PushIOMessageViewActivity. The fragment's view is a
 * web view with margins and a close button. N stores the activity and reads "content" and "url"
 * from the bundle in q0, and R builds the views. c0 loads the URL if there is one, otherwise the
 * HTML, otherwise it closes; because it uses webView, R must run first. Link taps, load errors and
 * the close button all end in closeFullscreen, which does nothing until listener is set.
 */
package app.message;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.view.r2_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c0_2;

import com.pushio.manager.PIOCommonUtils;
import com.pushio.manager.PIOLogger;
import com.pushio.manager.R;
import com.pushio.manager.iam.ui.PushIOMessageViewActivity;

import java.net.URL;

public final class FullscreenMessageFragment extends c0_2 implements View.OnClickListener, MessageEventListener {

    /**
     * Activity received at attach; R uses it as the context for every view it creates.
     */
    public Activity activity = null;

    public MessageWebView webView = null;
    public ImageButton closeButton = null;

    /**
     * Must be the hosting PushIOMessageViewActivity. closeFullscreen casts it to that class, so
     * any other implementation throws ClassCastException.
     */
    public PIOFullscreenMessageListener listener = null;

    /**
     * Message source read from the bundle. When both are set, url wins over content.
     */
    public URL url = null;
    public String content = null;

    public FullscreenMessageFragment() {
        PIOLogger.v("PIOMFF init");
    }

    @Override
    public void onItemClick(String u) {
        PIOLogger.d("PIOMFF onItemClick " + u);
        closeFullscreen();
    }

    @Override
    public void onApplyWindowInsets(r2_2 windowInsetsCompat) {
        PIOLogger.d("PIOMFF onApplyWindowInsets ".concat(windowInsetsCompat.toString()));
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        PIOLogger.d("PIOMFF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);
        closeFullscreen();
    }

    @Override
    public void N(Activity activity) {
        PIOLogger.v("PIOMFF onAttach");
        P0 = true;
        // Stored before R runs, because R builds all its views with this activity.
        this.activity = activity;

        Bundle bundle = this.q0;
        PIOLogger.v("PIOMFF extras: ".concat(String.valueOf(bundle)));

        if (bundle != null) {
            content = bundle.getString("content");
            // The URL is stored as a Serializable, so a value of another type under "url" makes
            // this cast throw.
            url = (URL) bundle.getSerializable("url");
        } else {
            // Without a bundle, url and content stay null, so c0 will find nothing to load and
            // take the close path as well.
            closeFullscreen();
        }
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PIOLogger.v("PIOMFF onCreateView");
        RelativeLayout rl = new RelativeLayout(activity);
        ViewGroup.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlParams);

        webView = new MessageWebView(activity);
        // The 12dp side margins and 20dp top and bottom margins leave a border around the page.
        // The light grey background shows wherever the page itself is transparent.
        ViewGroup.LayoutParams web1Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ((RelativeLayout.LayoutParams) web1Params).setMargins(
                PIOCommonUtils.dpToPx(activity, 12),
                PIOCommonUtils.dpToPx(activity, 20),
                PIOCommonUtils.dpToPx(activity, 12),
                PIOCommonUtils.dpToPx(activity, 20));
        webView.setLayoutParams(web1Params);
        webView.setBackgroundColor(Color.rgb(238, 238, 238));
        webView.listener = this;

        closeButton = new ImageButton(activity);
        closeButton.setBackgroundResource(R.drawable.pushio_ic_close);
        // The 30dp close button sits 10dp from the top and 6dp from the right. It is added after
        // the web view, so it stays above the page.
        ViewGroup.LayoutParams clParams = new RelativeLayout.LayoutParams(
                PIOCommonUtils.dpToPx(activity, 30),
                PIOCommonUtils.dpToPx(activity, 30));
        ((RelativeLayout.LayoutParams) clParams).setMargins(
                0, PIOCommonUtils.dpToPx(activity, 10),
                PIOCommonUtils.dpToPx(activity, 6), 0);
        ((RelativeLayout.LayoutParams) clParams).addRule(
                RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ((RelativeLayout.LayoutParams) clParams).addRule(
                RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeButton.setLayoutParams(clParams);
        closeButton.setOnClickListener(this);

        rl.addView(webView);
        rl.addView(closeButton);

        return rl;
    }

    @Override
    public void S() {
        PIOLogger.v("PIOMFF oD");
        P0 = true;
    }

    @Override
    public void c0() {
        P0 = true;
        PIOLogger.v("PIOMFF oS content: " + content);

        // Same precedence as the other message views: URL first, then non-empty HTML, otherwise
        // close.
        if (this.url != null) {
            webView.loadUrl(url.toString());

        } else if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        } else {
            closeFullscreen();
        }
    }

    @Override
    public void onPageLoadFinished(String u) {
        PIOLogger.d("MFF onPageLoadFinished " + u);
    }

    @Override
    public void onPageLoadStarted(String u) {
        PIOLogger.d("PIOMFF onPageLoadStarted " + u);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMFF onPageLoadProgressChanged ".concat(String.valueOf(progress)));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(closeButton)) {
            closeFullscreen();
        }
    }

    /**
     * Removes the fragment found under the tag "PushIOMessageFullscreenFragment" from the
     * activity's fragment manager, then finishes the activity. The activity is finished even when
     * no fragment carries that tag. When listener is null nothing happens at all.
     */
    public void closeFullscreen() {
        PIOLogger.v("PIOMFF finish");

        if (listener != null) {
            // The listener is the hosting activity: remove this fragment and close it.
            PushIOMessageViewActivity activity = (PushIOMessageViewActivity) listener;
            PIOLogger.v("PIOMVA oFC Fragment closed: ".concat("PushIOMessageFullscreenFragment"));
            FragmentManager manager = activity.S();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            c0_2 fragment = manager.D("PushIOMessageFullscreenFragment");
            if (fragment != null) {
                transaction.d(fragment);
                transaction.g(false);
            }
            activity.finish();
        }
    }
}
