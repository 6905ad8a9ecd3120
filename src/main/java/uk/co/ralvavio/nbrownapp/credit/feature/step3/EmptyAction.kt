/*
 * Zero-argument lambda that does nothing, passed where a callback is required.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

internal val emptyAction = { /* no-op */ }
