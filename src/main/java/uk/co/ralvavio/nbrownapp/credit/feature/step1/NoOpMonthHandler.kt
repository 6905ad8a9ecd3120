package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

/**
 * Shared no-op for nullable Month callbacks; ignores its argument.
 */
private val NoOpMonthHandler: (Month?) -> Unit = {}
