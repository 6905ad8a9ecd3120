/*
 * Lists seven checkout steps as enum constants, ordered as declared.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel;

public enum CheckoutStep {

    INIT_FETCH_BAG,

    INIT_CUSTOMER_DETAILS,

    INIT_ADDRESS,

    SC_DELIVERY_ADDRESS,

    SC_SELECT_DELIVERY,

    SC_SELECT_CLICK_COLLECT,

    INIT_DELIVERY_DETAILS;
}
