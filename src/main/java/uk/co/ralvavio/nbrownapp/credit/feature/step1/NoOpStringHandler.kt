package uk.co.ralvavio.nbrownapp.credit.feature.step1

/**
 * Shared no-op for String callbacks; ignores its argument.
 */
private val NoOpStringHandler: (String) -> Unit = {}
