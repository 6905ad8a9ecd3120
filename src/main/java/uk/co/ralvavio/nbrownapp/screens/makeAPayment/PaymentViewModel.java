package uk.co.ralvavio.nbrownapp.screens.makeAPayment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

public final class PaymentViewModel extends ViewModel {
    public final n0_2 isLoading = new n0_2(Boolean.TRUE);

    public final n0_2 amountState = new n0_2();

    public final n0_2 errorState = new n0_2();

    public final n0_2 resultState = new n0_2();

    public PaymentViewModel() {
        // isLoading starts as TRUE and is set to FALSE at once. The other three states have no
        // initial value.
        this.isLoading.setValue(Boolean.FALSE);
    }
}
