/*
 * Serves as a DeliveryOptionListener that keeps final references to the checkout delivery fragment
 * and a RecyclerView, both set once in the constructor.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout;

import androidx.recyclerview.widget.RecyclerView;

import listeners.DeliveryOptionListener;

public final class RecyclerAnalyticsBinder implements DeliveryOptionListener {
    public final CheckoutDeliveryFragment analytics;
    public final RecyclerView recyclerView;

    public RecyclerAnalyticsBinder(CheckoutDeliveryFragment analytics, RecyclerView recyclerView) {
        this.analytics = analytics;
        this.recyclerView = recyclerView;
    }

}
