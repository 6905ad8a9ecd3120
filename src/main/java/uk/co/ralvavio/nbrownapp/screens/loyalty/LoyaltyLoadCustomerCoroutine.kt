/*
 * Requests customer details from a newly created repository, with LoyaltyLoginCallback passing the
 * result back to this view model.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerDetailsRepositoryFactory

internal fun LoyaltyLandingViewModel.loadCustomerCoroutine() {
    CustomerDetailsRepositoryFactory.create().getCustomerDetails(
        LoyaltyLoginCallback(this),
        false
    )
}
