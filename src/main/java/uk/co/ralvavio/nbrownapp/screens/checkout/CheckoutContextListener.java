/*
 * Triggers the checkout activity's injectActivity once its context becomes available; the
 * override's injected3 flag makes any later callback a no-op.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CheckoutContextListener implements OnContextAvailableListener  {
    public final Hilt_CheckoutActivity activity;

    public CheckoutContextListener(Hilt_CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectActivity();
    }
}
