/*
 * Placeholder month callback that ignores whatever month it gets, including null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import java.time.Month

internal val NoOpMonthHandler: (Month?) -> Unit = {}
