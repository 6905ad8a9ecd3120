/*
 * Runs address lookups against AddressLookupApi and turns each outcome into a Result, reporting
 * unexpected errors to crash reporting at DEBUG severity. A text search or a container expansion
 * asks for up to 7 results and splits them into addresses and containers by their Type; an address
 * result is then passed to retrieveAddress for its full details. Search and expansion share one
 * country code fixed at construction.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import brand.Brand
import brand.BuildConfigService
import brand.BuildConfigServiceImpl
import app.errors.CrashReportingService
import app.errors.Severity
import java.io.IOException
import java.util.concurrent.CancellationException
import app.di.Failure
import result.Result
import app.di.Success
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.utils.Address as UtilityAddress

class AddressLookupRepository(
    buildConfigService: BuildConfigService,
    private val crashReportingService: CrashReportingService,
    private val drabevioService: AddressLookupApi
) : AddressLookupMarker {
    /**
     * One brand constant selects "IE" and all others "GB"; the cast requires the service to be a
     * BuildConfigServiceImpl, otherwise construction throws ClassCastException.
     */
    private val countryCode =
        if ((buildConfigService as BuildConfigServiceImpl).brand == Brand.OXENDALES) "IE" else "GB"

    suspend fun retrieveAddress(
        searchResult: AddressSearchResult
    ): Result<UtilityAddress> = try {
        // first() throws on an empty Items list; that falls into the general catch below and
        // becomes a general-error Failure.
        val result = drabevioService.retrieveAddress(
            searchResult.id,
        ).items.first().toUtilityAddress()

        Success(result)
    } catch (ce: CancellationException) {
        // Cancellation is rethrown, not reported, so the calling coroutine still stops.
        throw ce
    } catch (e: Exception) {
        // Any other exception here is reported before being converted.
        crashReportingService.report(e, null, Severity.DEBUG)
        e.toFailure()
    }

    suspend fun expandItem(containerResult: ContainerSearchResult): Result<List<AddressSearchResult2>> = try {
        // Lists the children of the chosen container instead of searching by text.
        val items = drabevioService.findAddresses(
            id = containerResult.id,
            country = countryCode,
            limit = 7
        ).items
        val result = items.map {
            // Only the exact, case-sensitive type "Address" becomes an AddressSearchResult; any
            // other value, such as "Postcode", becomes a ContainerSearchResult that can be
            // expanded again through expandItem.
            if (it.type == "Address") AddressSearchResult(
                id = it.id,
                text = it.text,
                description = it.description
            ) else ContainerSearchResult(
                id = it.id,
                text = it.text,
                description = it.description
            )
        }
        Success(result)
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        e.toFailure()
    }

    suspend fun searchAddresses(query: String): Result<List<AddressSearchResult2>> = try {
        val items = drabevioService.findAddressesByText(
            text = query,
            country = countryCode,
            limit = 7
        ).items
        val result = items.map {
            if (it.type == "Address") AddressSearchResult(
                id = it.id,
                text = it.text,
                description = it.description
            ) else ContainerSearchResult(
                id = it.id,
                text = it.text,
                description = it.description
            )
        }
        Success(result)
    } catch (ce: CancellationException) {
        // Cancelled searches are returned as failures without being reported
        Failure(ce)
    } catch (e: Exception) {
        crashReportingService.report(e, null, Severity.DEBUG)
        e.toFailure()
    }

    // Network errors get a user-facing message; anything else is converted as is
    private fun Exception.toFailure() = Failure(if (this is IOException) IOException(
        "Connection failed, please check your internet connection and try again",
        this
    ) else Exception(ErrorCode.GENERAL_ERROR.message, this))
}
