/*
 * Shows an in-app message as a dialog banner that holds a web view and a close button. When the
 * fragment is attached it reads a PushIOMessageAction from the bundle in q0 under "messageAction".
 * u0 builds the dialog's views and sets this fragment as the web view's listener. c0 then sizes
 * and places the dialog window according to the action's style and loads the action's URL or HTML,
 * so u0 must have run before c0. Every way out goes through finishMessage: no action, no window,
 * nothing to load, a load error, a link tap or the close button.
 */
package app.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.view.r2_2;
import androidx.fragment.app.s_2;

import com.pushio.manager.PIOCommonUtils;
import com.pushio.manager.PIOInAppMessageManager;
import com.pushio.manager.PIOLogger;
import com.pushio.manager.R;
import com.pushio.manager.iam.PushIOMessageAction;

import java.net.URL;

import sg.MessageStyle;

public final class BannerMessageFragment extends s_2 implements View.OnClickListener, MessageEventListener {

    /**
     * Both views are created in u0 and stay null until then.
     */
    public MessageWebView webView = null;
    public ImageButton closeButton = null;

    /**
     * Context received at attach; used to build every view, to convert dp sizes and to look up
     * PIOInAppMessageManager settings.
     */
    public Context hostContext = null;

    /**
     * Message to show, read from the bundle at attach. It stays null when there is no bundle or no
     * entry, and then the banner is finished straight away.
     */
    public PushIOMessageAction messageAction = null;

    public BannerMessageFragment() {
        PIOLogger.v("PIOMBF init");
    }

    /**
     * MessageWebViewClient calls this for any URL other than the page being loaded, after passing
     * it to the deep-link handler, so tapping a link closes the banner.
     */
    @Override
    public void onItemClick(String u) {
        PIOLogger.d("PIOMBF onItemClick " + u);
        finishMessage();
    }

    @Override
    public void onApplyWindowInsets(r2_2 windowInsetsCompat) {
        PIOLogger.d("PIOMBF onApplyWindowInsets ".concat(windowInsetsCompat.toString()));
    }

    /**
     * Covers both load errors and SSL errors, which MessageWebViewClient reports here; either one
     * closes the banner instead of leaving a broken page on screen.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        PIOLogger.d("PIOMBF onReceivedError " + errorCode + ", " + description + ", " + failingUrl);
        finishMessage();
    }

    @Override
    public void O(Context context) {
        PIOLogger.v("PIOMBF onAttach");
        super.O(context);

        // Stored before anything else because finishMessage, u0 and c0 all depend on this fragment
        // being set up with its context.
        hostContext = context;

        Bundle bundle = this.q0;
        PIOLogger.v("PIOMBF extras: ".concat(String.valueOf(bundle)));

        if (bundle != null) {
            messageAction = bundle.getParcelable("messageAction");
        }
        // This one check covers a missing bundle as well as a bundle without the "messageAction"
        // entry.
        if (messageAction == null) {
            finishMessage();
        }
    }

    @Override
    public void S() {
        PIOLogger.v("PIOMBF oD");
        P0 = true;
    }

    /**
     * Sizes and places the window, then loads the message. Without a messageAction nothing is
     * shown, as the banner is already being finished.
     */
    @Override
    public void c0() {
        super.c0();

        if (messageAction == null) {
            return;
        }

        // Only BANNER_HEADER and BANNER_FOOTER get gravity and an offset below; any other style
        // keeps the window's default placement, but it still gets the size and flags.
        MessageStyle ms = messageAction.style;

        Window window = v1.getWindow();
        if (window == null) {
            PIOLogger.v("PIOMBF sP window is null, closing fragment");
            finishMessage();
        } else {
            // The height comes from the manager in dp and is converted to pixels, while the width
            // fills the screen, so the banner is a full-width strip.
            int height = PIOCommonUtils.dpToPx(hostContext, PIOInAppMessageManager.getInstance(hostContext).getBannerHeight());

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            // FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the app underneath, and
            // clearing FLAG_DIM_BEHIND keeps that app visible without dimming.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            if (ms == MessageStyle.BANNER_HEADER) {
                window.setGravity(Gravity.TOP);
                // When the app hides the status bar, the banner goes full screen and
                // FLAG_LAYOUT_NO_LIMITS lets it extend to the very top edge. On API 28 and later
                // the window attributes are also passed to compat.Api28Impl.updateAttributes.
                if (PIOInAppMessageManager.getInstance(hostContext).isStatusBarHidden()) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        compat.Api28Impl.updateAttributes(window.getAttributes());
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                } else {
                    // Place the banner below the status bar.
                    int statusBarId = v().getIdentifier("status_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the platform has no such dimension, and in that
                    // case the banner stays flush with the top.
                    if (statusBarId > 0) {
                        int statusBarH = v().getDimensionPixelSize(statusBarId);

                        WindowManager.LayoutParams attrs = window.getAttributes();
                        attrs.x = 0;
                        // With top gravity, y pushes the window down from the top edge. For
                        // example, a status bar 63 px tall gives y = 63, so the banner starts just
                        // under it.
                        attrs.y = statusBarH;
                        window.setAttributes(attrs);
                    }
                }

            } else if (ms == MessageStyle.BANNER_FOOTER) {
                window.setGravity(Gravity.BOTTOM);
                // Only on API 30 and later is the footer lifted by the navigation bar height. On
                // older versions it keeps y unchanged at the bottom edge.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Place the banner above the navigation bar.
                    int navBarId = v().getIdentifier("navigation_bar_height", "dimen", "android");
                    if (navBarId > 0) {
                        int navBarH = hostContext.getResources().getDimensionPixelSize(navBarId);

                        WindowManager.LayoutParams attrs = window.getAttributes();
                        attrs.x = 0;
                        // With bottom gravity, y moves the window up from the bottom edge by the
                        // navigation bar height.
                        attrs.y = navBarH;
                        window.setAttributes(attrs);
                    }
                }
            }
        }

        // A URL takes precedence over inline HTML. When there is no URL and the HTML is null or
        // empty, there is nothing to show, so the banner is finished.
        String html = messageAction.content;
        URL u = messageAction.getUrl();
        PIOLogger.v("PIOMBF oS content: " + html);

        if (u != null) {
            webView.loadUrl(u.toString());

        } else if (!TextUtils.isEmpty(html)) {
            // The base URL is null and the markup is decoded as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        } else {
            finishMessage();
        }
    }

    @Override
    public void onPageLoadFinished(String u) {
        PIOLogger.d("PIOMBF onPageLoadFinished " + u);
    }

    @Override
    public void onPageLoadStarted(String u) {
        PIOLogger.d("PIOMBF onPageLoadStarted " + u);
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        PIOLogger.d("PIOMBF onPageLoadProgressChanged ".concat(String.valueOf(progress)));
    }

    @Override
    public void onClick(View view) {
        // Only the close button registers this fragment as its click listener. The equals check
        // keeps any other view from closing the banner.
        if (view.equals(closeButton)) {
            finishMessage();
        }
    }

    @Override
    public Dialog u0(Bundle savedInstanceState) {
        // Builds the dialog with no title bar. A RelativeLayout holds the web view, which fills
        // it, and a 24dp close button pinned to the top-right corner with zero margins.
        Dialog dlg = super.u0(savedInstanceState);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);

        PIOLogger.v("PIOMBF getCustomView");

        RelativeLayout rl = new RelativeLayout(hostContext);
        ViewGroup.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rl.setLayoutParams(rlParams);

        webView = new MessageWebView(hostContext);
        webView.setOnTouchListener(new MoveTouchListener(this));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        ViewGroup.LayoutParams webParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webParams);
        // The listener routes page events from MessageWebViewClient and MessageWebChromeClient
        // back to this fragment.
        webView.listener = this;

        closeButton = new ImageButton(hostContext);
        closeButton.setBackgroundResource(R.drawable.pushio_ic_close);
        ViewGroup.LayoutParams cbParams = new RelativeLayout.LayoutParams(
                PIOCommonUtils.dpToPx(hostContext, 24),
                PIOCommonUtils.dpToPx(hostContext, 24));
        ((RelativeLayout.LayoutParams) cbParams).setMargins(
                0,
                PIOCommonUtils.dpToPx(hostContext, 0),
                PIOCommonUtils.dpToPx(hostContext, 0),
                0);
        ((RelativeLayout.LayoutParams) cbParams).addRule(
                RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ((RelativeLayout.LayoutParams) cbParams).addRule(
                RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        closeButton.setLayoutParams(cbParams);
        closeButton.setOnClickListener(this);

        rl.addView(webView);
        // The close button is added after the web view, so it is drawn on top of the page.
        rl.addView(closeButton);

        dlg.setContentView(rl);
        // Touches outside the dialog do not dismiss it. Only the close button, a link tap or an
        // error closes the banner.
        dlg.setCanceledOnTouchOutside(false);

        return dlg;
    }

    /**
     * The single exit path. It can be called from the attach step before any view exists, so it
     * must not rely on webView or closeButton.
     */
    public void finishMessage() {
        PIOLogger.v("PIOMBF finish");
        s0(false, false);
    }
}
