package uk.co.ralvavio.nbrownapp.screens.address;

/**
 * No members; cast target for generatedComponent() in AddressScreenFragmentBase.injectIfNeeded.
 */
public interface AddressFragmentComponent {
}
