/*
 * A WebView that turns on JavaScript, exposes TFJavascriptInterface to page scripts under the name
 * "Android", and loads a base URL followed by encoded query fragments. Callers set the URL, color,
 * sizes and style, then call load(). Each setter stores a finished "&key=value" fragment, so the
 * setters can run in any order but must all come before load(). Page callbacks arrive on a WebView
 * thread: settings and tokens go straight to TFUserSettingsManager and TF, while calls into the
 * action listener or discovery support are posted to the main looper first.
 */
package com.zaldenex.sdk.android.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaldenex.sdk.android.models.connection.TF;
import com.zaldenex.sdk.android.models.connection.TFUserSettingsManager;
import com.zaldenex.sdk.android.models.connection.TFWebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TFWebView extends WebView implements TFWebViewInterface{

    final private String TAG = "TFWebView";

    private OnTFWebActionListener mActionListener;

    private Context mContext;
    /**
     * Empty until setURL runs; load() appends the fragments to it unchanged.
     */
    private String mUrlToLoad = "";
    private TFWebViewClient client;
    /**
     * Each fragment is either empty or a complete "&key=encodedValue" string, so load() can join
     * them with no separators.
     */
    private String styleQueryParam = "";
    private String availableSizesQueryParam = "";
    private String colorQueryParam = "";

    /**
     * Implemented by the hosting activity; its methods are only invoked from runnables posted to
     * the main looper.
     */
    public interface OnTFWebActionListener {
         void addToBag(String color, String size, String style);
         void close();
     }

    public TFWebView(Context context) {
        super(context);
        mContext = context;
        init(null, 0);
    }

    /**
     * The WebView calls these methods on its own thread rather than the UI thread, so the
     * callbacks that reach app code are posted to the main looper.
     */
    public class TFJavascriptInterface {

        @JavascriptInterface
        public void userSettingsReceived(String userSettingsJSON) {

            // A null or empty payload is logged and dropped; any other string is passed to
            // TFUserSettingsManager without being parsed.
            if (userSettingsJSON == null || userSettingsJSON.isEmpty()) {
                Log.d(TAG, "Error: Unable to set userSettings because data was null/empty");
            } else {
                TFUserSettingsManager.setUserSettings(userSettingsJSON);
            }

        }

        @JavascriptInterface
        public void userTokenReceived(String tokenJSON) {
            try {
                JSONObject tokenObj = new JSONObject(tokenJSON);

                // Only the "value" key is read. An object such as {"other":1} is logged and stores
                // no token, and malformed JSON is caught and logged.
                String token = tokenObj.has("value") ? tokenObj.getString("value") : null;

                if (token != null) {
                    TF.setToken(token);
                } else {
                    Log.d(TAG, "Error: Unable to set token because data was null/empty");
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }

        @JavascriptInterface
        public void discoveryRecClicked(String productIdentifierJSON) {

            try {
                JSONObject productObj = new JSONObject(productIdentifierJSON);

                // style and productUrl default to "" and both are required; color defaults to null
                // and is passed on as null when it is absent.
                final String style = productObj.has("style") ? productObj.getString("style") : "";
                final String color = productObj.has("color") ? productObj.getString("color") : null;
                final String productUrl = productObj.has("productUrl") ? productObj.getString("productUrl") : "";

                if (style.isEmpty() || productUrl.isEmpty()) {
                    Log.d(TAG, "Required field for goToProductPage callback was missing");
                    return;
                }
                // Discovery support is checked on this thread, then fetched again inside the
                // posted runnable.
                if (TF.getDiscoverySupport() != null) {
                    new Handler(TF.getContext().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            TF.getDiscoverySupport().goToProductPage(style, color, productUrl);
                        }
                    });
                } else {
                    Log.e("TFWebView", "TFDiscoverySupport must be setup by calling TF.setupDiscovery(TFDiscoverySupport) and overriding the `goToProductPage` method.");
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }

        @JavascriptInterface
        public void addToBag(String addToBagDataJSON) {
            try {
                JSONObject addToBagObj = new JSONObject(addToBagDataJSON);

                // Missing keys default to "", and size and style are checked later on the main
                // thread; an empty color is still passed through.
                final String colorId = addToBagObj.has("color") ? addToBagObj.getString("color") : "";
                final String sizeAdded = addToBagObj.has("size") ? addToBagObj.getString("size") : "";
                final String style = addToBagObj.has("style") ? addToBagObj.getString("style") : "";

                // With no listener set, the payload is parsed and then dropped, and nothing is
                // posted.
                if (mActionListener != null) {

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            // Size is checked before style, so a payload missing both logs only
                            // the size message.
                            if(sizeAdded.isEmpty()) {
                                Log.e(TAG, "No size provide. Unable to Add to Bag");
                            }
                            else if(style.isEmpty()) {
                                Log.e(TAG, "No style provided. Unable to Add to Bag");
                            }
                            else {
                                mActionListener.addToBag(colorId, sizeAdded, style);
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }

        }

        @JavascriptInterface
        public void closeWebView() {
            // Close requests are ignored when no listener is set.
            if (mActionListener != null) {

                new Handler(TF.getContext().getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mActionListener.close();
                    }
                });
            }
        }
    }

    public TFWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(attrs, 0);
    }
    public TFWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(attrs, defStyle);
    }

    /**
     * Every constructor calls this; attrs and defStyle are not used. Because JavaScript and the
     * "Android" interface are set up here, any page loaded later can call TFJavascriptInterface.
     */
    private void init(AttributeSet attrs, int defStyle) {

        client = new TFWebViewClient(mContext);

        setWebViewClient(client);

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        addJavascriptInterface(new TFJavascriptInterface(), "Android");
    }

    public String getUrlToLoad() {
        return mUrlToLoad;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // client is created in init by every constructor, so it exists here.
        client.dismissDialog();
    }

    public void setActionListener(OnTFWebActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public void setAvailableSizes(String availableSizes) {
        // Null or empty input keeps the earlier fragment rather than clearing it. For example,
        // "S,M" becomes "&availableSizes=S%2CM".
        if(availableSizes != null && availableSizes.isEmpty() == false) {
            try {
                    this.availableSizesQueryParam = "&availableSizes=" + URLEncoder.encode(availableSizes, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
        }
    }

    public void setColor(String color) {
        if(color != null && color.isEmpty() == false) {
            try {
                    // URLEncoder uses form encoding, so "dark red" becomes "&colorId=dark+red".
                    this.colorQueryParam = "&colorId=" + URLEncoder.encode(color, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
        }
    }

    public void setStyle(String style) {
        // Follows the same rule as setColor: null or empty input keeps the previous style
        // fragment.
        if(style != null && style.isEmpty() == false) {
            try {
                    this.styleQueryParam = "&style=" + URLEncoder.encode(style, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
        }
    }

    public void setURL(String url) {
        mUrlToLoad = url;
    }

    @Override
    public void load() {
        // The order is base URL, user-settings parameter, color, sizes, style. For example, base B
        // with color "red" and no sizes or style loads B + settings parameter + "&colorId=red".
        this.loadUrl(mUrlToLoad
        + TFUserSettingsManager.getUserSettingsQueryParam()
        + colorQueryParam
        + availableSizesQueryParam
        + styleQueryParam);
    }

    /**
     * Updates only color and sizes before loading; the style and base URL keep their earlier
     * values, and null arguments keep the earlier color or sizes.
     */
    public void load(String color, String availableSizes) {
        setColor(color);
        setAvailableSizes(availableSizes);
        load();
    }
}
