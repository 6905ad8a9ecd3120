package uk.co.ralvavio.nbrownapp.product.feature.destinations;

/**
 * Adds no members to the library spec type. ProductDestination extends it.
 */
public interface ProductDestinationSpec extends com.ramcosta.composedestinations.spec.a_2 {
}
