package uk.co.ralvavio.nbrownapp.ui.bottomSheet

/**
 * The nominated-day sheet: a bottom sheet managed like the others.
 */
open class NominatedDayBottomSheet : BottomSheetManager()
