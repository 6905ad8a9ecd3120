package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery;

import androidx.lifecycle.n0_2;
import androidx.lifecycle.v1_2;

public final class DeliveryViewModel extends v1_2 {
    /**
     * Every holder is final, so each keeps the same instance for the view model's whole life.
     */
    public final n0_2 deliveryOptions = new n0_2();

    public final n0_2 selectedOption = new n0_2();

    public final n0_2 errorMessage = new n0_2();

    public final n0_2 isLoading = new n0_2();

    public final n0_2 addressDetails = new n0_2();

    public final n0_2 saveResult = new n0_2();
}
