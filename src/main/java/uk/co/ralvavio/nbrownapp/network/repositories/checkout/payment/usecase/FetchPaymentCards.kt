/*
 * Loads the stored payment cards. In the mock environment, when the shared PaymentStateHolder is
 * empty and the test-tools choice is Yes, five sample cards are first written into that holder,
 * keyed by token. Each card has a billing address built from one of five sample addresses.
 * StoredPaymentsCallback is then run on the main dispatcher with the PaymentCardsCallback. Outside
 * the mock environment a request-less service call with retry fetches the cards, and
 * PaymentCardsCallback refills the holder from the response.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import app.address.AccountAddress2
import app.address.AddressDetails2
import app.address.AddressProvider
import app.address.CustomerAddress2
import app.card.PaymentCardResponse
import app.constants.CardBrand2
import app.address.format.AddressFormatter
import app.util.holders.AddressRegion
import app.util.holders.AddressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.dev.YesNoChoice
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.ServiceCallWithoutRequest
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.StoredPaymentsCallback

/**
 * Fetches the stored payment cards (mock cards in the mock environment) and reports the result through the given callbacks.
 */
suspend fun fetchPaymentCards(
    onPaymentCardSuccess: (List<PaymentCardResponse>) -> Unit,
    onFailure: (String, Int) -> Unit,
) {
    val repository = PaymentCardRepositoryFactory.create()
    // This callback is shared by both paths. In the mock environment it does not touch the holder,
    // so the seeded or edited entries stay as they are.
    val callback = PaymentCardsCallback(onPaymentCardSuccess, onFailure)
    if (BaseCheckoutRepository.isMockPdsEnvironment) {
        // populate some test cards for UI testing / mock test state
        if (PaymentStateHolder.getInstance().entries.isEmpty()) {
            // With any other choice and an empty holder, nothing is seeded, but
            // StoredPaymentsCallback below still runs.
            if (TestToolsSettings.yesNoChoice == YesNoChoice.Yes) {
                AddressRepository.getInstance()
                // The list has five addresses, and each sample card takes its billing address from
                // one index. Index 0 is the account address and indexes 1 to 4 are delivery
                // addresses. Adding, removing or reordering entries changes which address each
                // card gets, and removing any entry makes the addressList[4] lookup fail.
                val addressList = ArrayList<AddressProvider>().apply {
                    // This is the only account-type address, and the only one with isTPA false and
                    // a third address line. It becomes the billing address of the default card.
                    add(
                        AccountAddress2(
                            AddressDetails2(
                                flatId = null,
                                addressLine1 = "Sample House",
                                addressLine2 = "Example St",
                                addressLine3 = "Line 2",
                                houseName = null,
                                town = "City",
                                county = "Exampleshire",
                                postCode = "ZZ1 1ZZ",
                                countryName = "United Kingdom",
                                countryIso = "GB",
                                houseNo = "1",
                                addressType = AddressType.ACCOUNT.value,
                                isTPA = false,
                            ),
                        )
                    )
                    // The delivery addresses at indexes 1 to 4 share a pattern: a single-letter
                    // first value, an empty second value, the UK region, a matching name string,
                    // and isTPA true. They differ only in house, street, town, postcode and
                    // number.
                    add(
                        CustomerAddress2(
                            "A",
                            "",
                            AddressRegion.UK.value,
                            "A AA",
                            AddressDetails2(
                                flatId = null,
                                addressLine1 = "House A",
                                addressLine2 = "Street A",
                                addressLine3 = null,
                                houseName = null,
                                town = "Town A",
                                county = "Exampleshire",
                                postCode = "M1 AA",
                                countryName = "United Kingdom",
                                countryIso = "GB",
                                houseNo = "123",
                                addressType = AddressType.DELIVERY.value,
                                isTPA = true,
                            ),
                        ),
                    )
                    // This is index 2, the billing address of the card with token "2".
                    add(
                        CustomerAddress2(
                            "B",
                            "",
                            AddressRegion.UK.value,
                            "B BB",
                            AddressDetails2(
                                flatId = null,
                                addressLine1 = "House B",
                                addressLine2 = "Street B",
                                addressLine3 = null,
                                houseName = null,
                                town = "Town B",
                                county = "Exampleshire",
                                postCode = "M2 BB",
                                countryName = "United Kingdom",
                                countryIso = "GB",
                                houseNo = "456",
                                addressType = AddressType.DELIVERY.value,
                                isTPA = true,
                            ),
                        ),
                    )
                    // This is index 3, the billing address of the card with token "3".
                    add(
                        CustomerAddress2(
                            "C",
                            "",
                            AddressRegion.UK.value,
                            "C CC",
                            AddressDetails2(
                                flatId = null,
                                addressLine1 = "House C",
                                addressLine2 = "Street C",
                                addressLine3 = null,
                                houseName = null,
                                town = "Town C",
                                county = "Exampleshire",
                                postCode = "M3 CC",
                                countryName = "United Kingdom",
                                countryIso = "GB",
                                houseNo = "789",
                                addressType = AddressType.DELIVERY.value,
                                isTPA = true,
                            ),
                        ),
                    )
                    // This is index 4, the last entry, used by the card with token "4".
                    add(
                        CustomerAddress2(
                            "D",
                            "",
                            AddressRegion.UK.value,
                            "D DD",
                            AddressDetails2(
                                flatId = null,
                                addressLine1 = "House D",
                                addressLine2 = "Street D",
                                addressLine3 = null,
                                houseName = null,
                                town = "Town D",
                                county = "Exampleshire",
                                postCode = "M4 DD",
                                countryName = "United Kingdom",
                                countryIso = "GB",
                                houseNo = "147",
                                addressType = AddressType.DELIVERY.value,
                                isTPA = true,
                            ),
                        ),
                    )
                }
                // The five cards below are written into this shared holder, which is the same map
                // PaymentCardsCallback clears and refills outside the mock environment.
                val paymentStateHolder = PaymentStateHolder.getInstance()
                // Token "0" is the only card with defaultCardIndicator true. Its billing address
                // is built from the account address at index 0 with its own name string.
                PaymentCardResponse(
                    bin = "445653",
                    panSuffix = "1005",
                    token = "0",
                    expiryDate = "202512",
                    cardType = CardBrand2.VISA.code,
                    cardDescType = CardBrand2.VISA.description,
                    cardStatus = "Active",
                    billingAddress =
                    AddressFormatter.toBillingAddress(
                        "Jack Smith",
                        addressList[0].addressDetails,
                    ),
                    customerId = "A1234567",
                    defaultCardIndicator = true,
                    instrumentToken = "abc",
                    savedCardInd = true,
                    lastUsed = "",
                    maxCardLimit = 3,
                    code = "SUCCESS",
                    message = "Success"
                ).apply {
                    // Each token is a non-null literal, so the let block always runs. The same
                    // token written twice replaces the earlier card.
                    token?.let {
                        paymentStateHolder.entries[it] = this
                    }
                }
                // Token "1" is a Mastercard whose billing address comes from delivery address
                // index 1.
                PaymentCardResponse(
                    bin = "520000",
                    panSuffix = "1005",
                    token = "1",
                    expiryDate = "202512",
                    cardType = CardBrand2.MASTER.code,
                    cardDescType = CardBrand2.MASTER.description,
                    cardStatus = "Active",
                    billingAddress =
                    AddressFormatter.toBillingAddress(
                        "A AA",
                        addressList[1].addressDetails
                    ),
                    customerId = "A1234567",
                    defaultCardIndicator = false,
                    instrumentToken = "abc",
                    savedCardInd = true,
                    lastUsed = "",
                    maxCardLimit = 3,
                    code = "SUCCESS",
                    message = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.entries[it] = this
                    }
                }
                // Token "2" takes its billing address from index 2.
                PaymentCardResponse(
                    bin = "445653",
                    panSuffix = "1096",
                    token = "2",
                    expiryDate = "202512",
                    cardType = CardBrand2.VISA.code,
                    cardDescType = CardBrand2.MASTER.description,
                    cardStatus = "Active",
                    billingAddress =
                    AddressFormatter.toBillingAddress(
                        "B BB",
                        addressList[2].addressDetails
                    ),
                    customerId = "A1234567",
                    defaultCardIndicator = false,
                    instrumentToken = "abc",
                    savedCardInd = true,
                    lastUsed = "",
                    maxCardLimit = 3,
                    code = "SUCCESS",
                    message = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.entries[it] = this
                    }
                }
                // Token "3" is a Mastercard whose billing address comes from index 3.
                PaymentCardResponse(
                    bin = "520000",
                    panSuffix = "1013",
                    token = "3",
                    expiryDate = "202512",
                    cardType = CardBrand2.MASTER.code,
                    cardDescType = CardBrand2.MASTER.description,
                    cardStatus = "Active",
                    billingAddress =
                    AddressFormatter.toBillingAddress(
                        "C CC",
                        addressList[3].addressDetails
                    ),
                    customerId = "A1234567",
                    defaultCardIndicator = false,
                    instrumentToken = "abc",
                    savedCardInd = true,
                    lastUsed = "",
                    maxCardLimit = 3,
                    code = "SUCCESS",
                    message = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.entries[it] = this
                    }
                }
                // Token "4" is the only Maestro card and the only one whose expiryDate differs
                // from the others. Its billing address comes from the last address, index 4.
                PaymentCardResponse(
                    bin = "499999",
                    panSuffix = "1010",
                    token = "4",
                    expiryDate = "200907",
                    cardType = CardBrand2.MAESTRO.code,
                    cardDescType = CardBrand2.MAESTRO.description,
                    cardStatus = "Active",
                    billingAddress =
                    AddressFormatter.toBillingAddress(
                        "D DD",
                        addressList[4].addressDetails
                    ),
                    customerId = "A1234567",
                    defaultCardIndicator = false,
                    instrumentToken = "abc",
                    savedCardInd = true,
                    lastUsed = "",
                    maxCardLimit = 3,
                    code = "SUCCESS",
                    message = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.entries[it] = this
                    }
                }
            }
        }
        // This runs on a new main-dispatcher scope that is independent of the caller's scope. It
        // runs whether or not anything was seeded above.
        CoroutineScope(Dispatchers.Main).launch {
            StoredPaymentsCallback(callback).invoke()
        }
    } else {
        // The real fetch sends no request body. On success PaymentCardsCallback replaces the
        // holder's contents with the returned cards.
        repository.launchRetry(ServiceCallWithoutRequest(repository), callback, 1)
    }
}
