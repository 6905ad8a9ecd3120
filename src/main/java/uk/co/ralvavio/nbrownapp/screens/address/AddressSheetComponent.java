package uk.co.ralvavio.nbrownapp.screens.address;

/**
 * No members; cast target for generatedComponent() in AddressFragmentBase.injectIfNeeded.
 */
public interface AddressSheetComponent {
}
