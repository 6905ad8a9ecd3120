/*
 * Observes session state for one loaded product and updates the subscription screen. It bundles
 * the service data with the product into DeliverySubscriptionData. When freePandp is not "yes" it
 * shows one of three things: the buy button with a price, the delivery layout if the product is
 * already in the local bag, or a load error. When freePandp is "yes" it passes whichever of the
 * expiry date and days-remaining text are present to showSecondOption.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import android.view.View
import checkout.ServiceDataLayerObject
import app.content.model.ProductDetailsObject
import pn.Logger2
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

/** Handle the login state update */
class ProductDetailsResultLambda(private val fragment: UnlimitedDeliveryFragment, private val productDetails: ProductDetailsObject) : Function1<Any?, Unit> {

    /**
     * If the user has free delivery then display the free delivery details,
     * else show the price on the Delivery Subscription button unless the product is already in the bag
     */
    override fun invoke(serviceDataLayerObject: Any?) {
        // The nullable cast lets null through, and then every service field becomes null. Any
        // other non-ServiceDataLayerObject value throws.
        val data: ServiceDataLayerObject? = serviceDataLayerObject as ServiceDataLayerObject?
        val subscriptionData = DeliverySubscriptionData(productDetails, data?.freePandp, data?.freePandpEnd, data?.freePandpDaysToExpiry)

        // The comparison is exact and case sensitive, so null or any other value takes the
        // purchase path.
        if (subscriptionData.freePandp != "yes") {
            if (!LocalBagRepository.isSku5InBag(subscriptionData.productDetailsObject.productNumber)) {
                // A variant qualifies only when outOfStockNotReturning equals false; a null flag
                // does not match.
                val productPrice: Float? = subscriptionData.productDetailsObject.variants
                    .firstOrNull { it.outOfStockNotReturning == false }
                    ?.price

                if (productPrice != null) {
                    val price: String = fragment.productTextFormatter.formatFloatPrice(productPrice)
                    // The format string gets the formatted price as its only argument.
                    val text: String = String.format(fragment.productTextFormatter.deliveryPdpFormat, price)
                    fragment.binding.actionButton.text = text
                    fragment.binding.deliveryLayout.visibility = View.GONE
                    fragment.binding.fourthOptionLayout.visibility = View.VISIBLE
                    fragment.binding.actionButton.visibility = View.VISIBLE
                    // The button starts enabled only if the checkbox is already ticked.
                    fragment.setButtonEnabled(fragment.binding.checkBox.isChecked)
                } else {
                    Logger2.d("No price found for delivery subscription product")
                    fragment.showLoadError()
                }
            } else {
                // Sku is already in the bag
                fragment.showDeliveryLayout()
            }
            // Returning here keeps the purchase path from reaching the free delivery display.
            return
        }

        // Empty strings count as absent, just like null.
        val daysLeft = if (subscriptionData.freePandpDaysToExpiry.isNullOrEmpty()) null else subscriptionData.freePandpDaysToExpiry
        val expiryDate = if (subscriptionData.freePandpEnd.isNullOrEmpty()) null else subscriptionData.freePandpEnd

        // For example, days "12" with an end date shows the bracketed days text beside the date.
        // Days alone pass an empty date, and a date alone passes empty text.
        if (daysLeft != null && expiryDate != null) {
            val text: String = String.format(fragment.resources.getString(StringResourceIds.delivery_pdp_days_remaining_brackets, daysLeft))
            fragment.showSecondOption(expiryDate, text)
        } else if (daysLeft != null) {
            val text: String = String.format(fragment.resources.getString(StringResourceIds.delivery_pdp_days_remaining, daysLeft))
            fragment.showSecondOption("", text)
        } else if (expiryDate != null) {
            fragment.showSecondOption(expiryDate, "")
        } else {
            // With neither value, the not-found text takes the date slot.
            fragment.showSecondOption(fragment.resources.getString(StringResourceIds.data_not_found), "")
        }
    }
}
