package uk.co.ralvavio.nbrownapp.network.repositories.checkout.customer

import account.CustomerDetails
import com.google.gson.Gson
import okhttp3.ResponseBody
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * The customer-details service answers a raw body; its callers take the parsed [CustomerDetails],
 * as the mock environment hands them.
 */
class CustomerDetailsBodyCallback(private val callback: ResultCallback) : ResultCallback {
    override fun onSuccess(data: Any?) {
        callback.onSuccess(Gson().fromJson((data as ResponseBody).charStream(), CustomerDetails::class.java))
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
