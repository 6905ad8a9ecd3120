package uk.co.ralvavio.nbrownapp.screens.address.dialog;

import app.address.AddressDetails2;

/** Call back interface in order to pick selected address */
public interface AddressPickCallback {

  /**
   * Pick selected address
   *
   * @param selectedAddress Selected address details
   */
  void onAddressPicked(AddressDetails2 selectedAddress);
}
