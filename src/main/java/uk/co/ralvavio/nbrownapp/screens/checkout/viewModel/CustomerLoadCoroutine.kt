/*
 * Requests customer details from a newly created repository and routes the result to a
 * CustomerDetailsCallback for the given checkout view model.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerDetailsRepositoryFactory

class CustomerLoadCoroutine(val viewModel: CheckoutViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        CustomerDetailsRepositoryFactory.create().getCustomerDetails(CustomerDetailsCallback(viewModel),false)
    }
}
