/*
 * Holds a reference to the checkout delivery fragment for use as an AnalyticsListener.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import listeners.AnalyticsListener;

public final class AnalyticsCallback implements AnalyticsListener {

    public final CheckoutDeliveryFragment analytics;

    public AnalyticsCallback(CheckoutDeliveryFragment analytics) {
        this.analytics = analytics;
    }

}
