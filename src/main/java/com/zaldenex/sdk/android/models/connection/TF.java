/*
 * Holds process-wide configuration for the SDK in one lazily created instance behind static
 * accessors. init must run first: it stores the Context that getInstance needs to open the
 * preferences file, then sets the TLA, resets the environment to Production, and sets locale and
 * application name to empty strings. The user token lives in those SharedPreferences under a key
 * read from string resources, so it outlives the instance. The TLA, locale, name, environment and
 * discovery support are held only in memory.
 */
package com.zaldenex.sdk.android.models.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zaldenex.sdk.android.R;

public class TF {
    private SharedPreferences mPrefs;
    private String mApplicationName;
    private String mLocale;
    private String mTLA = "";
    private TFDiscoverySupport mDiscoverySupport;
    private TFAPI.TFAPIEnvironment mEnvironment;

    private static TF sInstance;
    private static Context sContext;
    private static String TAG = "TF";

    /**
     * Reads sInstance directly rather than through getInstance, so it needs an earlier call that
     * created the instance.
     */
    public static String getApplicationName() {
        return sInstance.mApplicationName;
    }

    public static Context getContext() {
        getInstance();
        return sContext;
    }

    public static TFDiscoverySupport getDiscoverySupport() {
        return getInstance().mDiscoverySupport;
    }

    public static TFAPI.TFAPIEnvironment getEnvironment() {
        return getInstance().mEnvironment;
    }

    /**
     * Creating the instance reads sContext, so calling this before init has stored a Context
     * throws NullPointerException.
     */
    public static TF getInstance() {
        if (TF.sInstance == null) {
            sInstance = new TF();
            TF.sInstance.mPrefs = TF.sContext.getSharedPreferences(TF.sContext.getResources().getString(R.string.tf_preferences_key), Context.MODE_PRIVATE);
        }
        return sInstance;
    }

    public static String getLocale() {
        return sInstance.mLocale;
    }

    public static String getTLA() {
        return getInstance().mTLA;
    }

    public static TF init(Context context, String tla) {
        TF.sContext = context;
        TF tf = TF.getInstance();

        tf.setTLA(tla);
        tf.setEnvironment(TFAPI.TFAPIEnvironment.Production);
        tf.setLocale("");
        tf.setApplicationName("");

        return tf;
    }

    /**
     * Only checks the stored Context, which init sets.
     */
    public static Boolean initialized() {
        return (sContext != null);
    }

    public static TF setApplicationName(String applicationName) {
        getInstance().mApplicationName = applicationName;
        return sInstance;
    }

    public static TF setEnvironment(TFAPI.TFAPIEnvironment environment) {
        getInstance().mEnvironment = environment;
        return sInstance;
    }

    public static TF setLocale(String locale) {
        getInstance().mLocale = locale;
        return sInstance;
    }

    public static TF setTLA(String tla) {
        getInstance().mTLA = tla;
        return sInstance;
    }

    public SharedPreferences getPreferences() {
        return this.mPrefs;
    }

    /**
     * Returns an empty string when the key is absent, so callers test isEmpty rather than null.
     */
    public static String getToken() {
        if (TF.getInstance().getPreferences().contains(TF.sContext.getResources().getString(R.string.tf_token_key))) {
            return TF.getInstance().getPreferences().getString(TF.sContext.getResources().getString(R.string.tf_token_key), "");
        }
        else {
            return "";
        }
    }

    /**
     * apply writes to disk in the background, but the in-memory preferences see the new value at
     * once.
     */
    public static void setToken(String token) {
        TF.getInstance().getPreferences().edit().putString(TF.sContext.getResources().getString(R.string.tf_token_key), token).apply();
    }

    /**
     * Removal is skipped when no non-empty token is stored.
     */
    public static void clearTokenForTesting() {
        Log.w("ClearToken", "This function is for internal testing only");
        if (!TF.getToken().isEmpty()) {
            TF.getInstance().getPreferences().edit().remove(TF.sContext.getResources().getString(R.string.tf_token_key)).apply();
        }
    }

    public static void setupDiscovery(TFDiscoverySupport discoverySupport) {
        TF tf = TF.getInstance();

        tf.mDiscoverySupport = discoverySupport;
    }
}
