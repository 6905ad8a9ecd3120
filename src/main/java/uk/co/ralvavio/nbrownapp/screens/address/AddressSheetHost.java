/*
 * Declares no methods of its own and only keeps the AddressChangeFragment it was built with.
 */
package uk.co.ralvavio.nbrownapp.screens.address;

import listeners.AddressSheetListener;

public final class AddressSheetHost implements AddressSheetListener {
    public final AddressChangeFragment owner;

    public AddressSheetHost(AddressChangeFragment addressChangeFragment) {
        this.owner = addressChangeFragment;
    }
}
