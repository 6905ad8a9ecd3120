/*
 * One listener class serves two search-screen buttons, choosing its action from clickType when
 * clicked.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.view.View

class SearchClickListener(val owner: ProductSearchFragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            //0 = back button pressed
            0 -> {
                owner.requireActivity().onBackPressed()
            }
            //otherwise launch the speech intent
            else -> {
                // Any clickType other than 0 launches the fragment's speech intent and then sets
                // its speechInProgress flag.
                owner.speechLauncher.launch(owner.speechIntent)
                owner.speechInProgress = true
            }
        }
    }
}
