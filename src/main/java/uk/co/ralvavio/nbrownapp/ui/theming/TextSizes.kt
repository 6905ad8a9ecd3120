package uk.co.ralvavio.nbrownapp.ui.theming

import androidx.compose.ui.unit.sp

/**
 * Text sizes converted once to sp. Only the shared instance exists.
 */
object TextSizes {
    val fontSize12 = 12.sp
    val fontSize14 = 14.sp
    val fontSize16 = 16.sp
    val fontSize18 = 18.sp
    val fontSize20 = 20.sp

    /** The object itself, for the callers that name it. */
    val instance: TextSizes get() = this
}
