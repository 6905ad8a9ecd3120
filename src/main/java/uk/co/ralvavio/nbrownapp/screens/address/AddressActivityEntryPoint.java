package uk.co.ralvavio.nbrownapp.screens.address;

/**
 * No members; used only as the cast target for generatedComponent() in Hilt_AddressActivity.injectActivity.
 */
public interface AddressActivityEntryPoint {
}
