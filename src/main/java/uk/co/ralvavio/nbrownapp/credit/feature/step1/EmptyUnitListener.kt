/*
 * Shared do-nothing callback that just returns Unit, for use as a default.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal val EmptyUnitListener = { Unit }
