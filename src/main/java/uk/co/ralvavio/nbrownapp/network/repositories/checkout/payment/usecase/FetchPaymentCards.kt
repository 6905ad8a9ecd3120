package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import app.address.AccountAddress2
import app.address.AddressDetails2
import app.address.AddressProvider
import app.address.CustomerAddress2
import app.card.PaymentCardResponse
import app.constants.CardBrand2
import app.address.format.AddressFormatterHolder
import app.util.holders.AddressRegion
import app.util.holders.AddressType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.dev.YesNoChoice
import uk.co.ralvavio.nbrownapp.network.repositories.address.AddressRepositoryCompanion
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutRepository2
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentCardRepositoryFactory
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolderFactory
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
    val callback = PaymentCardsCallback(onPaymentCardSuccess, onFailure)
    // In the mock environment no network call is made. The token-keyed card cache may be seeded
    // with fixed test cards, and the result is then reported through StoredPaymentsCallback.
    if (CheckoutRepository2.isMockPdsEnvironment()) {
        // populate some test cards for UI testing / mock test state
        if (PaymentStateHolderFactory.getInstance().paymentCardsFetched().isEmpty()) {
            // When the test-tools choice is anything but Yes, nothing is seeded here and the
            // callback still runs below.
            if (TestToolsSettings.yesNoChoice == YesNoChoice.Yes) {
                AddressRepositoryCompanion.getInstance()
                // Index 0 is the account address and indices 1 to 4 are delivery addresses. Each
                // card below picks its address by index, so reordering entries changes which
                // address a card shows, and fewer than five entries throws
                // IndexOutOfBoundsException.
                val addressList = ArrayList<AddressProvider>().apply {
                    add(
                        AccountAddress2(
                            AddressDetails2(
                                id = null,
                                addressLine1 = "Sample House",
                                addressLine2 = "Example St",
                                addressLine3 = "Line 2",
                                addressLine4 = null,
                                town = "City",
                                county = "Exampleshire",
                                postcode = "ZZ1 1ZZ",
                                country = "United Kingdom",
                                countryCode = "GB",
                                identifier = "1",
                                addressType = AddressType.ACCOUNT.value,
                                dpdAddressSet = false,
                            ),
                        )
                    )
                    // Delivery addresses are built with dpdAddressSet true, while the account
                    // address above has it false.
                    add(
                        CustomerAddress2(
                            "A",
                            "",
                            AddressRegion.UK.value,
                            "A AA",
                            AddressDetails2(
                                id = null,
                                addressLine1 = "House A",
                                addressLine2 = "Street A",
                                addressLine3 = null,
                                addressLine4 = null,
                                town = "Town A",
                                county = "Exampleshire",
                                postcode = "M1 AA",
                                country = "United Kingdom",
                                countryCode = "GB",
                                identifier = "123",
                                addressType = AddressType.DELIVERY.value,
                                dpdAddressSet = true,
                            ),
                        ),
                    )
                    add(
                        CustomerAddress2(
                            "B",
                            "",
                            AddressRegion.UK.value,
                            "B BB",
                            AddressDetails2(
                                id = null,
                                addressLine1 = "House B",
                                addressLine2 = "Street B",
                                addressLine3 = null,
                                addressLine4 = null,
                                town = "Town B",
                                county = "Exampleshire",
                                postcode = "M2 BB",
                                country = "United Kingdom",
                                countryCode = "GB",
                                identifier = "456",
                                addressType = AddressType.DELIVERY.value,
                                dpdAddressSet = true,
                            ),
                        ),
                    )
                    add(
                        CustomerAddress2(
                            "C",
                            "",
                            AddressRegion.UK.value,
                            "C CC",
                            AddressDetails2(
                                id = null,
                                addressLine1 = "House C",
                                addressLine2 = "Street C",
                                addressLine3 = null,
                                addressLine4 = null,
                                town = "Town C",
                                county = "Exampleshire",
                                postcode = "M3 CC",
                                country = "United Kingdom",
                                countryCode = "GB",
                                identifier = "789",
                                addressType = AddressType.DELIVERY.value,
                                dpdAddressSet = true,
                            ),
                        ),
                    )
                    add(
                        CustomerAddress2(
                            "D",
                            "",
                            AddressRegion.UK.value,
                            "D DD",
                            AddressDetails2(
                                id = null,
                                addressLine1 = "House D",
                                addressLine2 = "Street D",
                                addressLine3 = null,
                                addressLine4 = null,
                                town = "Town D",
                                county = "Exampleshire",
                                postcode = "M4 DD",
                                country = "United Kingdom",
                                countryCode = "GB",
                                identifier = "147",
                                addressType = AddressType.DELIVERY.value,
                                dpdAddressSet = true,
                            ),
                        ),
                    )
                }
                // Every card below is stored in the cache map under its token, the same keying
                // that PaymentCardsCallback uses for fetched cards.
                val paymentStateHolder = PaymentStateHolderFactory.getInstance()
                // The first card is the only one marked as default, and it uses the account
                // address.
                PaymentCardResponse(
                    identifier = "445653",
                    cardNumberLastFour = "1005",
                    maskedCardNumber = "0",
                    cardExpiry = "202512",
                    cardScheme = CardBrand2.VISA.code,
                    description = CardBrand2.VISA.description,
                    status = "Active",
                    customerAddress =
                    AddressFormatterHolder.getFormatter().toCardAddress(
                        "Jack Smith",
                        addressList[0].addressDetails,
                    ),
                    transactionId = "A1234567",
                    default = true,
                    token = "abc",
                    paymentType = true,
                    name = "",
                    sortOrder = 3,
                    statusCode = "SUCCESS",
                    statusDescription = "Success"
                ).apply {
                    // As in PaymentCardsCallback, only a card with a non-null token is put into
                    // the cache.
                    token?.let {
                        paymentStateHolder.paymentCardsFetched()[it] = this
                    }
                }
                // This card uses the first delivery address, addressList[1].
                PaymentCardResponse(
                    identifier = "520000",
                    cardNumberLastFour = "1005",
                    maskedCardNumber = "1",
                    cardExpiry = "202512",
                    cardScheme = CardBrand2.MASTER.code,
                    description = CardBrand2.MASTER.description,
                    status = "Active",
                    customerAddress =
                    AddressFormatterHolder.getFormatter().toCardAddress(
                        "A AA",
                        addressList[1].addressDetails
                    ),
                    transactionId = "A1234567",
                    default = false,
                    token = "abc",
                    paymentType = true,
                    name = "",
                    sortOrder = 3,
                    statusCode = "SUCCESS",
                    statusDescription = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.paymentCardsFetched()[it] = this
                    }
                }
                // This card uses the second delivery address, addressList[2].
                PaymentCardResponse(
                    identifier = "445653",
                    cardNumberLastFour = "1096",
                    maskedCardNumber = "2",
                    cardExpiry = "202512",
                    cardScheme = CardBrand2.VISA.code,
                    description = CardBrand2.MASTER.description,
                    status = "Active",
                    customerAddress =
                    AddressFormatterHolder.getFormatter().toCardAddress(
                        "B BB",
                        addressList[2].addressDetails
                    ),
                    transactionId = "A1234567",
                    default = false,
                    token = "abc",
                    paymentType = true,
                    name = "",
                    sortOrder = 3,
                    statusCode = "SUCCESS",
                    statusDescription = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.paymentCardsFetched()[it] = this
                    }
                }
                // This card uses the third delivery address, addressList[3].
                PaymentCardResponse(
                    identifier = "520000",
                    cardNumberLastFour = "1013",
                    maskedCardNumber = "3",
                    cardExpiry = "202512",
                    cardScheme = CardBrand2.MASTER.code,
                    description = CardBrand2.MASTER.description,
                    status = "Active",
                    customerAddress =
                    AddressFormatterHolder.getFormatter().toCardAddress(
                        "C CC",
                        addressList[3].addressDetails
                    ),
                    transactionId = "A1234567",
                    default = false,
                    token = "abc",
                    paymentType = true,
                    name = "",
                    sortOrder = 3,
                    statusCode = "SUCCESS",
                    statusDescription = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.paymentCardsFetched()[it] = this
                    }
                }
                // This card uses the last delivery address, addressList[4].
                PaymentCardResponse(
                    identifier = "499999",
                    cardNumberLastFour = "1010",
                    maskedCardNumber = "4",
                    cardExpiry = "200907",
                    cardScheme = CardBrand2.MAESTRO.code,
                    description = CardBrand2.MAESTRO.description,
                    status = "Active",
                    customerAddress =
                    AddressFormatterHolder.getFormatter().toCardAddress(
                        "D DD",
                        addressList[4].addressDetails
                    ),
                    transactionId = "A1234567",
                    default = false,
                    token = "abc",
                    paymentType = true,
                    name = "",
                    sortOrder = 3,
                    statusCode = "SUCCESS",
                    statusDescription = "Success"
                ).apply {
                    token?.let {
                        paymentStateHolder.paymentCardsFetched()[it] = this
                    }
                }
            }
        }
        // Runs whether or not cards were seeded. It is delivered on the main dispatcher and not
        // awaited.
        CoroutineScope(Dispatchers.Main).launch {
            StoredPaymentsCallback(callback).invoke()
        }
    } else {
        // The real path hands the call to the repository, and PaymentCardsCallback then refreshes
        // the token cache on success.
        repository.launchRetry(ServiceCallWithoutRequest(repository), callback, 1)
    }
}
