/*
 * Hides the product page's reviews block and main content by setting both to GONE when invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View

class HideLoadingViewsAction(private val productPage: ProductDetailsFragment) : () -> Unit {
    override fun invoke() {
        with(productPage.binding) {
            clReviews.visibility = View.GONE
            llContent.visibility = View.GONE
        }
    }
}
