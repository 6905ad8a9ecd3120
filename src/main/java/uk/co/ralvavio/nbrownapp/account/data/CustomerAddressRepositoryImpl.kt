package uk.co.ralvavio.nbrownapp.account.data

import app.errors.CrashReportingService
import result.Result
import app.di.Success
import result.mapExceptionToResult
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AccountAddress
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.CustomerAddress
import kotlin.coroutines.cancellation.CancellationException

internal class CustomerAddressRepositoryImpl(
    private val crashReportingService: CrashReportingService,
    private val addressService: AddressService,
) : CustomerAddressRepository {

    /**
     * Any Exception other than cancellation from the request or the mapping is reported to crash
     * reporting and converted to a Result instead of propagating.
     */
    override suspend fun getCustomerAddresses(): Result<List<AddressesResponse>> = try {
        val addresses: List<AddressesResponse> = addressService.fetchCustomerAddresses().map { response ->
            val addressLabel = response.addressLabel
            // A labelled entry is a customer address, otherwise it is the account address
            if (!addressLabel.isNullOrEmpty()) {
                // The label is known to be non-empty here. A null recipient or addressId becomes
                // an empty string.
                CustomerAddress(
                    addressLabel,
                    response.addressFormat,
                    response.recipient ?: "",
                    response.addressDetails,
                    response.addressId ?: "",
                )
            } else {
                // A null or empty label keeps only addressDetails.
                AccountAddress(response.addressDetails)
            }
        }
        Success(addresses)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        crashReportingService.report(e)
        mapExceptionToResult(e)
    }

}
