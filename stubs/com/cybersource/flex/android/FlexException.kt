// Stand-in for the CyberSource Flex card-tokenising SDK's exception (com.cybersource.flex.android.FlexException); the SDK is
// served by no registry.
package com.cybersource.flex.android

open class FlexException(message: String?) : Exception(message) {
    /** A card field or the key the SDK was given is not valid. */
    class FlexBaseException(message: String?) : FlexException(message)
}
