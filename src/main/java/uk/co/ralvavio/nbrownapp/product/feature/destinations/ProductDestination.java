/*
 * Product destination with Unit arguments that is also a direction destination spec.
 */
package uk.co.ralvavio.nbrownapp.product.feature.destinations;

public interface ProductDestination extends ProductDestinationSpec<kotlin.Unit>, com.ramcosta.composedestinations.spec.DirectionDestinationSpec {
}
