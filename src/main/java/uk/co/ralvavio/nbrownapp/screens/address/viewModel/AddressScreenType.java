/*
 * Enumerates two address screen kinds, GET_ADDRESS and SC_DELIVERY_ADDRESS, with no behaviour.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

public enum AddressScreenType {
    GET_ADDRESS,
    SC_DELIVERY_ADDRESS
}
