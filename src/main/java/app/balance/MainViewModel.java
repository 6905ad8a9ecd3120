package app.balance;

import androidx.lifecycle.ViewModel;
import checkout.payment.PaymentSession;
import checkout.payment.PaymentSessionProvider;

public final class MainViewModel extends ViewModel {
    /**
     * The session is fetched from the provider when the view model is constructed.
     */
    public final PaymentSession repository = PaymentSessionProvider.getInstance();
    public String searchText;
    public boolean loading;
}
