/*
 * Loads the customer's details and hands them to the caller's lambdas. Unlike the other use cases,
 * it has no mock branch of its own.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import account.CustomerDetails
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer.CustomerDetailsRepositoryFactory

/**
 * Fetches the customer details and reports the result through the given callbacks.
 */
suspend fun fetchCustomerDetails(
    mockCreditAccountValue: Boolean,
    onCustomerDetailsSuccess: (CustomerDetails) -> Unit,
    onFailure: (String, Int) -> Unit,
) {
    val repository = CustomerDetailsRepositoryFactory.create()
    // On success, CustomerDetailsCallback saves the account details against the current token
    // before it calls onCustomerDetailsSuccess.
    val callback = CustomerDetailsCallback(onCustomerDetailsSuccess, onFailure)
    // The mock flag is passed straight to the repository.
    repository.getCustomerDetails(callback, mockCreditAccountValue)
}
