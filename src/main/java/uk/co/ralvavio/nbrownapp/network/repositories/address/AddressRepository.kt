/*
 * Keeps the customer's addresses in one shared instance. addressCache maps ids to selectable
 * AddressChange entries in insertion order, and addressList holds a raw service list until it is
 * built. getAddressList fetches from the service, or in the mock environment uses built-in sample
 * addresses. buildAddressList turns either into cache entries and picks a selected one. The save
 * and update callbacks write into the same cache and move the selection with selectAddress.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import account.CustomerDetails
import address.AddressChange
import app.checkout2.ShippingAddress
import app.address.format.AddressFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.address.AddressDetails2 as AddressDetails
import app.address.JdwAddressFieldResponse as AddressFieldResponse
import app.address.CustomerAddress2 as CustomerAddress
import app.address.GetCustomerAddressesResponse2 as GetCustomerAddressesResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class AddressRepository private constructor(
    val apiClient: AddressManagementService = AddressManagementService(),
    val dataSource: AddressLookupService = AddressLookupService()
) {
    /**
     * LinkedHashMap keeps insertion order, so the first entry is the fallback selection, and
     * overwriting an existing key keeps its place.
     */
    val addressCache = LinkedHashMap<String, AddressChange>()
    /**
     * Filled by AddressListResponseCallback when cart and customer are not yet initialised;
     * loadAddresses uses it as its default list and buildAddressList empties it.
     */
    val addressList = ArrayList<GetCustomerAddressesResponse>()

    companion object {
        private lateinit var instance: AddressRepository

        fun getInstance(): AddressRepository {
            if (!::instance.isInitialized)
                instance =
                    AddressRepository()
            return instance
        }

        // Merges service-checked fields into the details in place. County, country name and
        // country ISO are copied only when non-null and non-empty, so a blank county in the
        // response keeps the existing one. pafCountryCode and isPAFMatched are always overwritten,
        // even with null.
        fun updateAddressDetails(
            addressDetails: AddressDetails,
            addressFieldResponse: AddressFieldResponse
        ) {
            addressFieldResponse.county?.let {
                if (it.isNotEmpty()) {
                    addressDetails.county = addressFieldResponse.county
                }
            }

            addressFieldResponse.countryName?.let {
                if (it.isNotEmpty()) {
                    addressDetails.countryName = addressFieldResponse.countryName
                }
            }

            addressFieldResponse.countryIso?.let {
                if (it.isNotEmpty()) {
                    addressDetails.countryIso = addressFieldResponse.countryIso
                }
            }
            addressDetails.pafCountryCode = addressFieldResponse.pafCountryCode
            addressDetails.isPAFMatched = addressFieldResponse.isPAFMatched
        }
    }

    /**
     * Stores the address under its addressId, then selects the key equal to the cache size before
     * insertion; e.g. with two entries it selects "2", which is this entry when its addressId is
     * "2".
     */
    fun cacheAddress(it: CustomerAddress) {
        val id = addressCache.size
        val address = AddressChange(it.addressId, false, it.recipient, it)
        addressCache[it.addressId] = address
        selectAddress("$id")
    }

    /**
     * The defaults read the current cart's shipping address, the customer details, the stored
     * addressList and the mock-environment flag, so callers pass only what differs.
     */
    fun loadAddresses(
        addresses: ArrayList<GetCustomerAddressesResponse> = addressList,
        callback: ResultCallback? = null,
        shippingAddress: ShippingAddress? = BagUtils.getInstance().cartLiveData.value?.shippingAddress,
        customerDetails: CustomerDetails? = BagUtils.getInstance().cartDetails,
        isCartAndCustomerInited: Boolean = BaseCheckoutRepository.isMockPdsEnvironment,
    ) {

        // When the flag is set, sample addresses are built only while the cache is empty; after
        // that the cached entries are reported as they stand, without rebuilding or reselecting.
        if (isCartAndCustomerInited) {
            if (addressCache.isEmpty()) {

                val mockAddressList = ArrayList<GetCustomerAddressesResponse>()
                val details = AddressDetails(
                    "40",
                    null,
                    "Sample Court",
                    "40 Sample Court",
                    "Test Lane",
                    null,
                    "SAMPLETOWN",
                    "TESTSHIRE",
                    "ZZ1  1ZZ",
                    null,
                    null,
                    "E",
                    true,
                    "DELIVERY",
                    true,
                    false
                )

                mockAddressList.add(
                    GetCustomerAddressesResponse(
                        "00483470039",
                        "DASDasd",
                        "UK",
                        "Mr New Guy",
                        details
                    )
                )

                val details2 = AddressDetails(
                    "50",
                    null,
                    "Sample Court",
                    "50 Sample Court",
                    "Test Lane",
                    null,
                    "SAMPLETOWN",
                    "TESTSHIRE",
                    "ZZ1  1ZZ",
                    null,
                    null,
                    "E",
                    true,
                    "DELIVERY",
                    true,
                    false
                )

                mockAddressList.add(
                    GetCustomerAddressesResponse(
                        "00769892431",
                        "addressLabel",
                        "UK",
                        "test",
                        details2
                    )
                )

                // simulate an account address
                val accountDetails = AddressDetails(
                    null, null,
                    "ACME HSE",
                    "40 40 ACME HSE",
                    null, "40 40 ACME HSE",
                    "EXAMPLECITY", "SAMPLESHIRE",
                    "ZZ9 9ZZ", null, "GB",
                    null, null, "ACCOUNT", false, true
                )
                mockAddressList.add(
                    GetCustomerAddressesResponse(
                        null,
                        null,
                        null,
                        null,
                        accountDetails
                    )
                )

                buildAddressList(mockAddressList, callback, shippingAddress, customerDetails)
            } else{
                callback?.onSuccess(ArrayList(addressCache.values.toList()))
            }
        } else {
            buildAddressList(addresses, callback, shippingAddress, customerDetails)
        }
    }

    /**
     * Rebuilds addressCache from scratch. Labelled entries are keyed by addressId, and only the
     * first whose id equals the shipping address's tpaID starts selected. An empty-label entry is
     * keyed "-1", takes the customer's name, and starts selected when there is no tpaID or no
     * shipping address. If nothing is selected, the first entry is. E.g. tpaID "A2" with [A1, A2,
     * unlabelled] selects only A2.
     */
    fun buildAddressList(
        addresses: ArrayList<GetCustomerAddressesResponse>,
        callback: ResultCallback?,
        shippingAddress: ShippingAddress?,
        customerDetails: CustomerDetails?,
    ) {
        addressCache.clear()
        val name = AddressFormatter.joinNames(customerDetails?.firstName, customerDetails?.lastName)

        var hasSelectedAddress = false
        addresses.forEach {
            if (it.hasAddressLabel) {
                val id = it.addressId!!
                val item = AddressChange(id, !hasSelectedAddress && shippingAddress?.tpaID == it.addressId, it.recipient!!, it)
                if (!hasSelectedAddress && item.isSelected()) {
                    hasSelectedAddress = true
                }
                addressCache[id] = item
            } else if (it.isAddressLabelEmpty) {
                val item =
                    AddressChange(
                        "-1",
                        shippingAddress?.tpaID == null,
                        name,
                        it
                    )
                if (item.isSelected()) {
                    hasSelectedAddress = true
                }
                // Several empty-label entries share this key, so only the last one's object stays,
                // in the first one's position.
                addressCache["-1"] = item
            }
        }

        val addresses = addressCache.values.toMutableList()

        if (!hasSelectedAddress && addresses.isNotEmpty()) {
            addresses[0].setSelected(true)
        }

        // Cleared only after the loop, so a call that passes addressList itself still iterates the
        // full list.
        addressList.clear()
        callback?.onSuccess(addresses)
    }

    /**
     * In the mock environment the result is delivered asynchronously from a coroutine on the main
     * dispatcher, and an uninitialised cart and customer get an empty list. Otherwise the service
     * response goes to AddressListResponseCallback.
     */
    fun getAddressList(callback: ResultCallback, isCartAndCustomerInited: Boolean) {

        if (BaseCheckoutRepository.isMockPdsEnvironment) {
            CoroutineScope(Dispatchers.Main).launch {
                if (isCartAndCustomerInited) {
                    loadAddresses(callback = callback, isCartAndCustomerInited = isCartAndCustomerInited)
                } else {
                    callback.onSuccess(ArrayList<GetCustomerAddressesResponse>())
                }
            }
        } else {
            apiClient.launchWithNonFatalEvent(
                GetAddressesAction(apiClient),
                AddressListResponseCallback(isCartAndCustomerInited, this, callback),
                "cust_addr_call",
                "customer_address_service_error",
                1
            )
        }
    }

    /**
     * Returns the first selected entry in insertion order, or null when none is selected or the
     * cache is empty.
     */
    fun findSelectedAddress(): AddressChange? {
        val selectedList = ArrayList(addressCache.values.filter { it.isSelected() })
        return if (selectedList.isNotEmpty()) selectedList[0] else null
    }

    /**
     * Calls setSelected on every entry, passing true only for the key equal to id; an id not in
     * the cache deselects all.
     */
    fun selectAddress(id: String) {
        addressCache.forEach { (key, address) ->
            address.setSelected(key == id)
        }
    }
}
