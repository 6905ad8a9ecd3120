/*
 * A shared no-op () -> Unit for callback slots that must do nothing.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

val BottomSheetEmptyAction: () -> Unit = {}
