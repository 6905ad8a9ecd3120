/*
 * Holds one shared AddressLookupDefaults instance, reachable only through INSTANCE.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup;

public final class AddressLookupDefaults {
    public static final AddressLookupDefaults INSTANCE = new AddressLookupDefaults();

    private AddressLookupDefaults() {
    }
}
