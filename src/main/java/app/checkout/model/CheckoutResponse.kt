package app.checkout.model

import java.io.Serializable

import vf.c_2

data class CheckoutResponse(
    @c_2("code") val code: String?,
    @c_2("message") val message: String?
) : Serializable {

    /**
     * True only when both fields are null. An empty string counts as present, so a response with
     * "" for either field is not empty.
     */
    fun isEmpty(): Boolean {
        return code == null && message == null
    }

}
