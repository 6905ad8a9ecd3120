/*
 * Shows an interstitial in-app message inside PushIOMessageViewActivity: a web view that fills the
 * fragment's view, with a 24dp close button. At attach it can switch the host activity's window to
 * full screen when the manager reports a hidden status bar. It then stores the context and reads
 * "content" and "url" from the bundle in q0. R builds the views, c0 loads the URL, otherwise the
 * HTML, otherwise it closes, and S clears FLAG_LAYOUT_NO_LIMITS on the host window again. Link
 * taps, errors and the close button all go through closeInterstitial.
 */
package app.message;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.view.r2_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.c0_2;

import com.pushio.manager.PIOCommonUtils;
import com.pushio.manager.PIOInAppMessageManager;
import com.pushio.manager.PIOLogger;
import com.pushio.manager.R;
import com.pushio.manager.iam.ui.PushIOMessageViewActivity;

import java.net.URL;

public final class InterstitialMessageFragment extends c0_2 implements View.OnClickListener, MessageEventListener {

    /**
     * Context received at attach; R builds every view with it.
     */
    public Context context = null;

    public MessageWebView webView = null;
    public ImageButton closeButton = null;

    /**
     * Must be the hosting PushIOMessageViewActivity, because closeInterstitial casts it to that
     * class.
     */
    public PIOInterstitialMessageListener listener = null;

    public URL url = null;
    public String content = null;

    public InterstitialMessageFragment() {
        PIOLogger.v("PIOMIF init");
    }

    @Override
    public void onItemClick(String u) {
        PIOLogger.d("PIOMIF onItemClick " + u);
        closeInterstitial();
    }

    @Override
    public void onApplyWindowInsets(r2_2 windowInsetsCompat) {
        PIOLogger.d("PIOMIF oAWI ".concat(windowInsetsCompat.toString()));
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        PIOLogger.d("PIOMIF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);
        closeInterstitial();
    }

    @Override
    public void O(Context context) {
        PIOLogger.v("PIOMIF onAttach");
        super.O(context);

        Activity activity = m();
        // When the status bar is hidden, the host window may draw under the system bars
        // (FLAG_LAYOUT_NO_LIMITS) and requests full-screen, stable-layout UI. On API 28 and later
        // its attributes are also passed to compat.Api28Impl.updateAttributes.
        if (activity != null && PIOInAppMessageManager.getInstance(this.context).isStatusBarHidden()) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                compat.Api28Impl.updateAttributes(activity.getWindow().getAttributes());
            }
        }

        this.context = context;

        Bundle bundle = this.q0;
        PIOLogger.v("PIOMIF extras: ".concat(String.valueOf(bundle)));

        // Without a bundle, url and content stay null, so c0 ends in closeInterstitial as well.
        if (bundle != null) {
            content = bundle.getString("content");
            url = (URL) bundle.getSerializable("url");
        } else {
            closeInterstitial();
        }
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PIOLogger.v("PIOMIF onCreateView");
        RelativeLayout rl = new RelativeLayout(context);
        ViewGroup.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlParams);

        webView = new MessageWebView(context);
        ViewGroup.LayoutParams web1Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view fills the whole layout with no margins, so the page covers the fragment
        // edge to edge.
        webView.setLayoutParams(web1Params);
        webView.listener = this;

        closeButton = new ImageButton(context);
        closeButton.setBackgroundResource(R.drawable.pushio_ic_close);
        // The 24dp close button sits 5dp from the top and 5dp from the right, pinned top-right. It
        // is added after the web view so it is drawn above it.
        ViewGroup.LayoutParams clParams = new RelativeLayout.LayoutParams(
                PIOCommonUtils.dpToPx(context, 24),
                PIOCommonUtils.dpToPx(context, 24));
        ((RelativeLayout.LayoutParams) clParams).setMargins(
                0, PIOCommonUtils.dpToPx(context, 5),
                PIOCommonUtils.dpToPx(context, 5), 0);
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
        PIOLogger.v("PIOMIF oD");
        Activity activity = m();
        if (activity != null) {
            // Undoes only FLAG_LAYOUT_NO_LIMITS from the attach step. The system UI visibility
            // flags set there are not touched here.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        P0 = true;
    }

    @Override
    public void c0() {
        P0 = true;
        PIOLogger.v("PIOMIF oS content: " + content);

        // URL first, then non-empty HTML. With neither, the interstitial closes.
        if (this.url != null) {
            webView.loadUrl(url.toString());

        } else if (!TextUtils.isEmpty(content)) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        } else {
            closeInterstitial();
        }
    }

    @Override
    public void onPageLoadFinished(String u) {
        PIOLogger.d("PIOMIF onPageLoadFinished " + u);
    }

    @Override
    public void onPageLoadStarted(String u) {
        PIOLogger.d("PIOMIF onPageLoadStarted " + u);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMIF onPageLoadProgressChanged ".concat(String.valueOf(progress)));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(closeButton)) {
            closeInterstitial();
        }
    }

    /**
     * Removes the fragment tagged "PIOMessageInterstitialFragment" if it is found, then always
     * finishes the activity. Nothing happens while listener is null.
     */
    public void closeInterstitial() {
        PIOLogger.v("PIOMIF finish");

        if (listener != null) {
            // The listener is the hosting activity: remove this fragment and close it.
            PushIOMessageViewActivity activity = (PushIOMessageViewActivity) listener;
            PIOLogger.v("PIOMVA oFC Fragment closed: ".concat("PIOMessageInterstitialFragment"));
            FragmentManager manager = activity.S();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            c0_2 fragment = manager.D("PIOMessageInterstitialFragment");
            if (fragment != null) {
                transaction.d(fragment);
                transaction.g(false);
            }
            activity.finish();
        }
    }
}
