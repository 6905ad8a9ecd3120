// Stand-in for AppsFlyer's Google Play licensing companion (com.appsflyer.lvl.AppsFlyerLVL), which the AppsFlyer SDK calls
// from init and from its uninstall-token update and which no registry here serves (com.appsflyer:lvl is not found). The real
// one asks the Play Store's licensing service to sign a check of this app; this stand-in cannot reach that service, so every
// check ends in onLvlFailure: the SDK never gets a licence it was not given.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    /** What a licence check answers: the signed licence data and its signature, or why there is none. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Play Store licensing service not available for check " + nonce));
    }
}
