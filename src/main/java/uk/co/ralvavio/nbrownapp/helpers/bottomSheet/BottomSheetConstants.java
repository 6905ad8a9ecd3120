/*
 * Declares an empty final class with no constants, fields or methods.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

public final class BottomSheetConstants {
}
