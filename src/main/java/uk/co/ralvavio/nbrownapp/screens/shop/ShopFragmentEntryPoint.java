package uk.co.ralvavio.nbrownapp.screens.shop;

/**
 * Empty; injectFragment casts the generated component to this type, then to FragmentComponentImpl.
 */
public interface ShopFragmentEntryPoint {
}
