/*
 * Holds the shared PaymentSession singleton alongside public, mutable search text and a loading
 * flag.
 */
package app.balance;

import androidx.lifecycle.ViewModel;
import checkout.payment.PaymentSession;

public final class MainViewModel extends ViewModel {
    public final PaymentSession repository = PaymentSession.Companion.getInstance();
    public String searchText;
    public boolean loading;
}
