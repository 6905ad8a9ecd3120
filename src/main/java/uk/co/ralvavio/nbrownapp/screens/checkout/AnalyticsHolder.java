/*
 * Keeps one final reference to a checkout delivery fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

public final class AnalyticsHolder {
    public final CheckoutDeliveryFragment analytics;

    public AnalyticsHolder(CheckoutDeliveryFragment analytics) {
        this.analytics = analytics;
    }
}
