package uk.co.ralvavio.nbrownapp.credit.feature.step3

/**
 * Base of the document states; the Java states FlagEnabledState/FlagDisabledState extend it too.
 */
abstract class DocumentUiState
