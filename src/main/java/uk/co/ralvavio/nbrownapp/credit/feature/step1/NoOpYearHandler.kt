/*
 * Placeholder year callback that ignores whatever year it gets, including null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Year

internal val NoOpYearHandler: (Year?) -> Unit = {}
