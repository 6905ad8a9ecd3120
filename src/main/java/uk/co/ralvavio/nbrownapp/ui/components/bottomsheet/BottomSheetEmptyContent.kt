/*
 * A shared no-op () -> Unit; it is not @Composable, so it draws nothing.
 */
package uk.co.ralvavio.nbrownapp.ui.components.bottomsheet

val BottomSheetEmptyContent: () -> Unit = {}
