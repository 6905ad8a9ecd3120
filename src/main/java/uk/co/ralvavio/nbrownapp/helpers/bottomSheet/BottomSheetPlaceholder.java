/*
 * Declares an empty final class; it has no fields, methods or declared constructors.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

public final class BottomSheetPlaceholder {
}
