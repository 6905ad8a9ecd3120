/*
 * Bundles a cart repository, a checkout cart, a result callback and an enabled flag as a
 * BagInjectable, and forwards error reports to the callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag;

import app.checkout2.CheckoutCart;
import injection.BagInjectable;
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback;

public final class BagParams implements BagInjectable {
    public final boolean enabled;
    public final ResultCallback helper;
    public final BaseCartRepository repository;
    public final CheckoutCart store;

    public BagParams(BaseCartRepository bagViewModel2, CheckoutCart checkoutCart, ResultCallback resultCallback, boolean z) {
        this.repository = bagViewModel2;
        this.store = checkoutCart;
        this.helper = resultCallback;
        this.enabled = z;
    }

    @Override
    public void onError(int code, String message) {
        // With no callback the error is dropped without any report.
        if (helper != null) {
            helper.onError(code, message);
        }
    }
}
