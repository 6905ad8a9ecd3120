package uk.co.ralvavio.nbrownapp.ui.bottomSheet

/**
 * The nominated-day sheet: a bottom sheet launched like the others.
 */
open class NominatedDayBottomSheet : BottomSheetLauncher()
