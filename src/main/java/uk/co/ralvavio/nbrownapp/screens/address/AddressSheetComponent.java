package uk.co.ralvavio.nbrownapp.screens.address;

/**
 * No members; cast target for f() in AddressFragmentBase.injectIfNeeded.
 */
public interface AddressSheetComponent {
}
