/*
 * Wraps a no-argument function as a click listener. Every mode, including unlisted values, runs
 * the same callback, and the clicked view is ignored.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.View

class FunctionClickListener(
    private val callback: () -> Unit,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            else -> callback()
        }
    }
}
