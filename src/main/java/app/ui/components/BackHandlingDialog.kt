package app.ui.components

import android.content.Context
import wa.o_2

class BackHandlingDialog(
    context: Context,
    themeID: Int,
    private val backCallback: (() -> Unit)?
) : o_2(context, themeID) {

    override fun onBackPressed() {
        // Unit is never null, so super runs only when no callback was given.
        backCallback?.invoke() ?: super.onBackPressed()
    }
}
