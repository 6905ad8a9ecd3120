/*
 * Enumerates two address flows, ADDRESS_NEW_UPDATE and SC_DELIVERY_ADDRESS, as plain constants.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

public enum AddressFlow {
    ADDRESS_NEW_UPDATE,
    SC_DELIVERY_ADDRESS
}
