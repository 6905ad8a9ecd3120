/*
 * Observes customer-details updates for the checkout delivery screen and, only while the fragment
 * is resumed, shows the current brand's logo in the voucher box, hiding the image when no brand
 * matches.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.view.View
import androidx.lifecycle.Lifecycle
import brand.Brand
import app.brand.BrandHelper
import account.CustomerDetails
import logging.Logger2

internal class CardBrandLogoLambda(private val fragment: CheckoutDeliveryFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val customerDetails = it as CustomerDetails
        if (fragment.getLifecycle().currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.viewModel

            val currentBrandCode = BrandHelper.getCurrentBrandCode()
            // find returns null when no enum entry's code equals the resolved current code, which
            // leads to the zero fallback below.
            val activeBrand = Brand.values().find { 
                it.brandCode == BrandHelper.resolveBrand(currentBrandCode) 
            }
            val brandHeaderResId = activeBrand?.logoResId
            if (brandHeaderResId == null) {
                Logger2.d("BRAND IS NOT RECOGNISED")
            }
            
            val finalLogoResId = brandHeaderResId ?: 0
            
            val binding = fragment.binding
            // Zero means no logo, so the drawable is cleared and the view hidden.
            if (finalLogoResId == 0) {
                binding.voucherBox.logoContainer.logoImage.setImageDrawable(null)
                binding.voucherBox.logoContainer.logoImage.visibility = View.GONE
            } else {
                binding.voucherBox.logoContainer.logoImage.setImageResource(finalLogoResId)
            }
        }
    }
}
