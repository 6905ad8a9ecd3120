/*
 * Waits 200 milliseconds, then scrolls the reviews bottom sheet's scroll container back to its
 * top; it must be called from a coroutine.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import kotlinx.coroutines.delay

suspend fun scrollToTop(fragment: ProductDetailsFragment) {
          delay(200L)
          fragment.newReviewsBottomSheetBinding.let{ binding ->
           binding.scrollContainer.scrollTo(0, 0)
          }

         }
