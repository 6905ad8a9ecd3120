/*
 * Fetches delivery details through a new delivery info repository, passing the summary view model,
 * a context and the chosen CartSummary to DeliveryDetailsCallback, which handles the result.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepositoryFactory
import app.checkout.CartSummary

class DeliveryMethodCoroutine(val viewModel: CheckoutSummaryViewModel, val context: Context, val selectedDeliveryMethod: CartSummary) {

    suspend operator fun invoke(scope:CoroutineScope) {
        CheckoutRepositoryFactory.createDeliveryInfoRepository().fetchDeliveryDetails(
            DeliveryDetailsCallback(viewModel, context, selectedDeliveryMethod)
        )
    }
}
