package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

/**
 * Of the seven flag holders, only loading is given a starting value in the constructor; the rest
 * start with none.
 */
public final class CheckoutFlagsViewModel extends ViewModel {

    public final n0_2 loading = new n0_2();

    public final n0_2 error = new n0_2();

    public final n0_2 success = new n0_2();

    public final n0_2 refreshing = new n0_2();

    public final n0_2 ready = new n0_2();

    public final n0_2 enabled = new n0_2();

    public final n0_2 cancelled = new n0_2();

    public CheckoutFlagsViewModel() {
        // loading starts as Boolean.FALSE.
        this.loading.setValue(Boolean.FALSE);
    }
}
