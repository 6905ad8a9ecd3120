/*
 * Bottom sheet dialog that runs the given callback on back press instead of dismissing; without
 * one, the default handling applies.
 */
package app.ui.components

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class BackHandlingDialog(
    context: Context,
    themeID: Int,
    private val backCallback: (() -> Unit)?
) : BottomSheetDialog(context, themeID) {

    override fun onBackPressed() {
        backCallback?.invoke() ?: super.onBackPressed()
    }
}
