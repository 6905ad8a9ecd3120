package uk.co.ralvavio.nbrownapp.screens.accountScreen;

/**
 * No members; used only as a cast target for generatedComponent() in HiltAccountFragment.injectIfNeeded.
 */
public interface AccountFragmentEntryPoint {
}
