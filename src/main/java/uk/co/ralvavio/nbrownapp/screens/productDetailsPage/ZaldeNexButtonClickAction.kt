/*
 * Handles a press of the ZaldeNex button, and does nothing until the view model holds product
 * details. It tracks the click against the product number and collects matching sizes for the
 * chosen colour. It then hands the response's call-to-action URL, the product, those sizes and the
 * colour to ZaldenexWrapper, using the fragment's gallery launcher.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import analytics.ScreenTracker
import com.zaldenex.sdk.android.models.connection.TFAPIResponse
import utils.ViewUtils
import zaldenex.ZaldenexWrapper

class ZaldeNexButtonClickAction(
 private val fragment: ProductDetailsFragment,
 private val zaldenexResponse: TFAPIResponse
) : () -> Unit {
          override fun invoke() {
           fragment.viewModel.productDetails.value?.let { product ->
            val url = zaldenexResponse.ctaurl ?: ""
            ScreenTracker("SIZE=SELECTOR").trackEvent(
             "ZALDENEX-BUTTON-CLICK",
             product.productNumber)
            // sizes of the selected colour that are not permanently out of stock
            val listOfSizes = ArrayList<String>()
            // With no selected variant, colour is null, so only variants whose colour is also null
            // match. A selected colour "Red" keeps Red variants whose outOfStockNotReturning is
            // false or null.
            val colour = fragment.viewModel.selectedVariant.value?.colour
            product.variants.forEach { productVariant ->
             if (productVariant.colour == colour && productVariant.outOfStockNotReturning != true) {
              // Variants without a size are skipped, so the list can be empty.
              productVariant.size?.let { listOfSizes.add(it) }
             }
            }

            // Starts ZaldeNex only when the fragment is attached and its activity is usable.
            fragment.activity?.let { activity ->
             if (ViewUtils.isActivityUsable(activity)) {
              // The colour is read again here and is passed as an empty string when no variant is
              // selected.
              ZaldenexWrapper.getInstance(activity).startZaldenex(activity,
               fragment.galleryLauncher,
               url,
               product,
               listOfSizes,
               (fragment.viewModel.selectedVariant.value?.colour ?: "")
              )
             }
            }
           }
          }
         }
