/*
 * Serves as a DeliveryInstructionCallback that holds a final reference to the checkout delivery
 * fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import listeners.DeliveryInstructionCallback;

public final class CheckoutAnalyticsCallback implements DeliveryInstructionCallback {
    public final CheckoutDeliveryFragment analytics;

    public CheckoutAnalyticsCallback(CheckoutDeliveryFragment analytics) {
        this.analytics = analytics;
    }
}
