/*
 * Member-less type that PlpHiltFragment casts its generated component to while attaching.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp;

public interface PlpFragmentEntryPoint {
}
