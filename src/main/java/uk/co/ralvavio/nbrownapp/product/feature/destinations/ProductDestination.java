package uk.co.ralvavio.nbrownapp.product.feature.destinations;

/**
 * Adds no members. It only combines ProductDestinationSpec with two library spec types.
 */
public interface ProductDestination extends ProductDestinationSpec, com.ramcosta.composedestinations.spec.a_2, com.ramcosta.composedestinations.spec.k_2 {
}
