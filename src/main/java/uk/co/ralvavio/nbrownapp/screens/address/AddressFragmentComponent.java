package uk.co.ralvavio.nbrownapp.screens.address;

/**
 * No members; cast target for f() in AddressScreenFragmentBase.injectIfNeeded.
 */
public interface AddressFragmentComponent {
}
