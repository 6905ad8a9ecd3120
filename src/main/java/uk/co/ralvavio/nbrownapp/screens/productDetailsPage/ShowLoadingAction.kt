/*
 * When invoked, asks the fragment's main activity, if there is one, to select its wishlist tab.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

class ShowLoadingAction(private val fragment: ProductDetailsFragment) : () -> Unit {
          override fun invoke() {
           fragment.mainActivity?.selectWishlistTab(true)
          }
         }
