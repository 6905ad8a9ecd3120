/*
 * Hosts a TFWebView, loads it from the launch intent's extras and turns the page's add-to-bag and
 * close actions into intents, finishing the activity after each. onCreate reads four optional
 * string extras, passes them to the view's setters and installs a listener before calling load(),
 * because load() builds the URL from what the setters stored. While the window is attached,
 * mMessageReceiver is handed to d_2 with a filter for "tfc-finish-activity-event", and it is
 * handed back on detach. Receiving that action also finishes the activity.
 */
package com.zaldenex.sdk.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.zaldenex.sdk.android.R;

import h3.d_2;

/**
 * Object to contain TFWebView.
 */

public class TFActivity extends Activity {

    final private String TAG = "TFActivity";

    private TFWebView mWebView = null;
    /**
     * Only the "tfc-finish-activity-event" action finishes the activity; a null or any other
     * action is logged and ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                Log.d(TAG, "Unknown Error: BroadcastReceiver received an action but it was null");
            } else if (action.equals("tfc-finish-activity-event")) {
                clearAndFinish();
            } else {
                Log.d(TAG, "Un-recognized action received: "+ action);
            }
        }
    };

    /**
     * Called from the receiver, from both listener callbacks and from onDestroy, so it can run
     * more than once for one activity.
     */
    public void clearAndFinish() {
        mWebView = null;
        this.finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same receiver instance is passed to d_2 again in onDetachedFromWindow, so these two
        // calls come in pairs.
        d_2.a(this).b(new IntentFilter("tfc-finish-activity-event"), mMessageReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tf);

        Bundle extras = getIntent().getExtras();

        // A missing bundle or key yields null; the view's setters then leave that query fragment
        // empty, while setURL stores the null as it is.
        String webViewURL = extras != null && extras.containsKey("mWebViewURL") ? extras.getString("mWebViewURL") : null;
        String style = extras != null && extras.containsKey("mStyle") ? extras.getString("mStyle") : null;
        String color = extras != null && extras.containsKey("mColor") ? extras.getString("mColor") : null;
        String availableSizes = extras != null && extras.containsKey("mAvailableSizes") ? extras.getString("mAvailableSizes") : null;

        mWebView = findViewById(R.id.tf_web_view);
        // All setters must run before load(), which joins the URL and the stored fragments at the
        // moment it is called.
        mWebView.setURL(webViewURL);
        mWebView.setStyle(style);
        mWebView.setColor(color);
        mWebView.setAvailableSizes(availableSizes);
        mWebView.setActionListener(new TFWebView.OnTFWebActionListener() {
            @Override
            public void addToBag(String color, String size, String style) {
                Intent event = new Intent("tfc-add-to-bag-event");
                event.putExtra("color", color);
                event.putExtra("size", size);
                event.putExtra("style", style);
                // The event goes through the application context rather than this activity, and
                // the page is dismissed only after it is sent.
                d_2.a(getApplicationContext()).c(event);
                clearAndFinish();
            }

            @Override
            public void close() {
                Intent event = new Intent("tfc-close-event");
                // The close event carries no extras, unlike the add-to-bag event.
                d_2.a(getApplicationContext()).c(event);
                clearAndFinish();
            }
        });

        mWebView.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearAndFinish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        d_2.a(this).d(mMessageReceiver);
    }
}
