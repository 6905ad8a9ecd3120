/*
 * Loads credit details and hands them to CreditDetailsCallback. In the mock environment a bundled
 * JSON asset is chosen and parsed with Gson, and for low-credit customers its spendable amount may
 * be overridden. The result is then posted on the main dispatcher. Outside the mock environment
 * the credit wrapper repository makes the call, and the mock amount and cash/credit indicator are
 * not used.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import billing2.PaymentType
import com.google.gson.Gson
import credit.CreditDetailsResponse
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.dev.CreditCustomerType
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperFetchCall
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.CreditWrapperRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.MockSuccessResultCallback

/**
 * Fetches the credit details (from mock files in the mock environment) and reports the result through the given callbacks.
 */
suspend fun fetchCreditDetails(
    mockCreditAmount: BigDecimal?,
    cashCreditIndicator: PaymentType?,
    onCreditWrapperSuccess: (CreditDetailsResponse) -> Unit,
    onFailure: (String, Int) -> Unit,
) {
    // The repository is created on both paths, though only the non-mock path uses it.
    val repository = CreditWrapperRepositoryFactory.create()
    val callback = CreditDetailsCallback(onCreditWrapperSuccess, onFailure)
    if (BaseCheckoutRepository.isMockPdsEnvironment) {
        // Picks the asset from the test-tools customer type. ExistingLowCredit and
        // ExistingHighCredit each have their own file, and every other type falls back to the
        // new-customer file.
        val mockCreditResponse =
            when (TestToolsSettings.creditCustomerType) {
                CreditCustomerType.ExistingLowCredit -> {
                    BaseCheckoutRepository.readAssetFile("mock/checkout_credit_details_low_credit.json")
                }
                CreditCustomerType.ExistingHighCredit -> {
                    BaseCheckoutRepository.readAssetFile("mock/checkout_credit_details_high_credit.json")
                }
                else -> {
                    BaseCheckoutRepository.readAssetFile("mock/checkout_credit_details_new.json")
                }
            }
        val jsonDetails =
            if (cashCreditIndicator != null) {
                BaseCheckoutRepository.readAssetFile("mock/checkout_credit_details_low_credit.json")
            } else {
                mockCreditResponse
            }
        val creditDetails = Gson().fromJson(jsonDetails, CreditDetailsResponse::class.java)
        // The check is on the setting, not on the file used. A high-credit customer forced onto
        // the low-credit file therefore keeps the file's own availableToSpend.
        if (TestToolsSettings.creditCustomerType == CreditCustomerType.ExistingLowCredit) {
            // Sets this only when agreementDetails is present. For example, a mock amount of 49.99
            // gives 49.99, and a null amount gives 10.
            creditDetails.agreementDetails?.availableToSpend = mockCreditAmount ?: BigDecimal(10)
        }
        // The parsed details are posted on a new main-dispatcher scope rather than on the caller's
        // IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            MockSuccessResultCallback(callback, creditDetails).invoke()
        }
    } else {
        val callActions = CreditWrapperFetchCall(repository)
        // Only the repository goes into the call actions.
        repository.launchCreditCall(callActions, callback, 1)
    }
}
