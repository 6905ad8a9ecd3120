/*
 * Fills the order confirmation fragment's recycler view with a CheckoutConfirmationAdapter. The
 * adapter's rows are given as integer view types, and the view model supplies the email, price,
 * address, delivery and payment values along with a finish action built from the fragment.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.recyclerview.widget.LinearLayoutManager
import checkout.confirmation.CheckoutConfirmationAdapter
import listitem.CheckoutListItem
import app.checkout2.ProductKind
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse

internal class DeliveryResponseLambda(private val fragment: CheckoutOrderConfirmationFragment): (CheckoutDeliveryResponse?) -> Unit{
    override operator fun invoke(response: CheckoutDeliveryResponse?) {
        // Each call replaces both the layout manager and the adapter, so the whole list is
        // rebuilt.
        with(fragment.binding.recyclerView) {
            isFocusable = false
            layoutManager = LinearLayoutManager(context)

            val paymentType = fragment.viewModel.placeOrderPayment
            // Row view types understood by CheckoutConfirmationAdapter
            val listItemType = mutableListOf<CheckoutListItem>()
            listItemType.add(CheckoutListItem(0))
            listItemType.add(CheckoutListItem(1))
            listItemType.add(CheckoutListItem(2))
            listItemType.add(CheckoutListItem(3))
            // Type 9 replaces type 4 only when the placed-order payment has both a digital auth
            // request and a digital auth response; a null payment gives 4.
            listItemType.add(CheckoutListItem(if(paymentType?.digitalAuthRequest != null && paymentType.digitalAuthResponse != null) {
                9
            } else {
                4
            }))
            listItemType.add(CheckoutListItem(5))
            // Each bag item adds one row, type 10 for a free gift and 6 otherwise. For example,
            // two bag items, one a free gift, give six fixed leading rows, two item rows, then
            // rows 7 and 8, ten rows in all.
            for (bagObject in fragment.viewModel.bagItems) {
                if(bagObject.bagPageObj?.productType == ProductKind.FREE_GIFT.value) {
                    listItemType.add(CheckoutListItem(10, bagObject))
                } else {
                    listItemType.add(CheckoutListItem(6, bagObject))
                }
            }
            listItemType.add(CheckoutListItem(7))
            listItemType.add(CheckoutListItem(8))

            val email = fragment.viewModel.email
            val price = fragment.viewModel.price
            val addressTitle = fragment.viewModel.addressTitle
            val addressContent = fragment.viewModel.addressContent
            val deliveryMethod = fragment.viewModel.selectedDeliveryMethod
            val deliveryMethodLabel = fragment.viewModel.deliveryMethodLabel
            val paymentMethod = fragment.viewModel.placeOrderPayment
            val onFinishAction = FinishActivityAction(fragment)

            adapter =
                CheckoutConfirmationAdapter(listItemType, email, price, addressTitle,
                    addressContent, deliveryMethod, deliveryMethodLabel, paymentMethod, onFinishAction)
        }
    }
}
