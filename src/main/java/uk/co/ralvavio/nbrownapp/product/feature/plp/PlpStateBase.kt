/*
 * Sealed root for PLP screen states; PlpUiState extends it.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

sealed class PlpStateBase
