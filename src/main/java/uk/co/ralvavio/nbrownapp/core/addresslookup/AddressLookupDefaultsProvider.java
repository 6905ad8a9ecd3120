/*
 * Exposes the shared AddressLookupDefaults instance as a constant to every implementing type.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup;

public interface AddressLookupDefaultsProvider {
    AddressLookupDefaults defaults = AddressLookupDefaults.INSTANCE;
}
