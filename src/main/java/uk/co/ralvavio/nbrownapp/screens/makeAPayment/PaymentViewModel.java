package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PaymentViewModel extends ViewModel {
    public final MutableLiveData isLoading = new MutableLiveData(Boolean.TRUE);

    public final MutableLiveData amountState = new MutableLiveData();

    public final MutableLiveData errorState = new MutableLiveData();

    public final MutableLiveData resultState = new MutableLiveData();

    public PaymentViewModel() {
        // isLoading starts as TRUE and is set to FALSE at once. The other three states have no
        // initial value.
        this.isLoading.setValue(Boolean.FALSE);
    }
}
