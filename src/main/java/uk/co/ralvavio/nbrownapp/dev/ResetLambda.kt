/*
 * Tools-screen callback: code 0 applies service overrides with true, posts a rebuilt item list and
 * shows a "Reset" toast.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.widget.Toast

class ResetLambda(private val fragment: ScreenTestToolsFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        when (code) {
            0 -> {
                fragment.applyServiceOverrides(true)
                // postValue hands the list to observers later, on the main thread.
                fragment.testItemsLiveData.postValue(fragment.buildServiceTestItems(true))
                Toast.makeText(fragment.requireContext(), "Reset", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
