/*
 * Marker interface with no members, used by ProductDetailsHiltBaseFragment.injectOnce as the
 * component's type.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage;

public interface ProductDetailsEntryPoint {
}
