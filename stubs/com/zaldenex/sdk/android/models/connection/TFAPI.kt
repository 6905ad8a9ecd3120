// Stand-in for the fit-advice SDK's API types (com.zaldenex.sdk.android.models.connection); the SDK is served by no registry.
package com.zaldenex.sdk.android.models.connection

class TFAPI {
    enum class TFAPIEnvironment { Development, Staging, Production }

    /** Reports a placed order to the service (userID and locale optional); the stand-in sends nothing. */
    fun trackOrder(orderID: String, userID: String?, locale: String?) {}
}

/** A fit recommendation for one style: the recommended size ("" when there is none) and the page to open for it. */
class TFAPIResponse(val size: String, val ctaurl: String?)
