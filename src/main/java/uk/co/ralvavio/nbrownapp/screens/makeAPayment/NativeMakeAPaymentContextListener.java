/*
 * Callback that Hilt_NativeMakeAPaymentActivity's constructor registers. When the activity's
 * Context becomes available it calls injectActivity, which injects only on the first call.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NativeMakeAPaymentContextListener implements OnContextAvailableListener {
    public final Hilt_NativeMakeAPaymentActivity activity;

    public NativeMakeAPaymentContextListener(Hilt_NativeMakeAPaymentActivity hilt_NativeMakeAPaymentActivity) {
        this.activity = hilt_NativeMakeAPaymentActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.injectActivity();
    }
}
