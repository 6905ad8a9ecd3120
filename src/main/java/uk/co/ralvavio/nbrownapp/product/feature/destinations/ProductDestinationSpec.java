/*
 * Marker type that narrows DestinationSpec to product destinations and adds no members.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations;

public interface ProductDestinationSpec<T> extends com.ramcosta.composedestinations.spec.DestinationSpec<T> {
}
