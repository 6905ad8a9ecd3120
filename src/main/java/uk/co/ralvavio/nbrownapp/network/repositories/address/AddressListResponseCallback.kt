/*
 * Parses the customer address list returned by the service and routes it. When cart and customer
 * are initialised, the list goes to loadAddresses, which builds the cache and reports it.
 * Otherwise the list is only stored in the repository's addressList and the caller is told of an
 * empty list. Errors are forwarded unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.address

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import app.address.GetCustomerAddressesResponse2 as GetCustomerAddressesResponse
import okhttp3.ResponseBody
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class AddressListResponseCallback(
    val cartAndCustomerInited: Boolean,
    val repository: AddressRepository,
    val callback: ResultCallback
) :
    ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(responseBody: Any) {
        responseBody as ResponseBody
        val listType =
            object : TypeToken<ArrayList<GetCustomerAddressesResponse>>() {}.type
        val addresses: ArrayList<GetCustomerAddressesResponse> =
            Gson().fromJson(responseBody.string(), listType)
        if (cartAndCustomerInited)
            repository.loadAddresses(addresses = addresses, callback = callback)
        else {
            repository.addressList.clear()
            repository.addressList.addAll(addresses)
            callback.onSuccess(ArrayList<GetCustomerAddressesResponse>())
        }
    }
}
