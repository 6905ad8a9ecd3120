package uk.co.ralvavio.nbrownapp.product.feature.plp

/**
 * The listing page before its first products have arrived.
 */
object PlpUiStateLoading : PlpStateBase()
