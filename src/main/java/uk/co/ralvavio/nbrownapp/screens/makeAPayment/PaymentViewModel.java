package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PaymentViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData amountState = new MutableLiveData();

    public final MutableLiveData errorState = new MutableLiveData();

    public final MutableLiveData resultState = new MutableLiveData();

    public final MutableLiveData pendingEvent = new MutableLiveData();

    public final MutableLiveData<Boolean> shouldHideToolbarBackButton = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> makeAPaymentMenuVisibility = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData<Boolean> isExpanded = new MutableLiveData<>(Boolean.FALSE);

    public PaymentViewModel() {
        // isLoading starts as TRUE and is set to FALSE at once. The other three states have no
        // initial value.
        this.isLoading.setValue(Boolean.FALSE);
    }

    /** Shows or hides the screen's loading view, which the binding drives from isLoading. */
    public final void showLoader(boolean show) {
        this.isLoading.setValue(show);
    }

    /** Same as showLoader; the payment steps call it around their network calls. */
    public final void showSpinner(boolean show) {
        showLoader(show);
    }
}
