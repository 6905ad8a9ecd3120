/*
 * Tools-screen callback: code 0 applies service overrides with false and shows an "Applied" toast;
 * any other code does nothing.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.widget.Toast

class ApplyLambda(private val fragment: ScreenTestToolsFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        when (code) {
            0 -> {
                fragment.applyServiceOverrides(false)
                Toast.makeText(fragment.requireContext(), "Applied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
