package uk.co.ralvavio.nbrownapp.credit.feature.step3

/**
 * Sealed: every subclass must be in this package and module.
 */
internal sealed class DocumentUiState
