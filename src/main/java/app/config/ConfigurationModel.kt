package app.config

import java.io.Serializable

/**
 * Every field is nullable but defaults to an empty string, so readers must handle both null and
 * empty. Two annotation strings differ from their property names: cmsNativeCheckoutConfigUrlV1
 * uses "cmsNativeCheckoutConfigUrl", and celebrusAppName uses "celebrusAppName_android". All
 * fields are Strings, so Java serialization needs nothing extra.
 */
data class ConfigurationModel(
    @vf.c_2("baseURL")
    val baseURL: String? = "",

    @vf.c_2("celebrusAppName_android")
    val celebrusAppName: String? = "",

    @vf.c_2("celebrusCsaCollectionURL")
    val celebrusCsaCollectionURL: String? = "",

    @vf.c_2("celebrusCsaName")
    val celebrusCsaName: String? = "",

    @vf.c_2("cmsConfigUrl")
    val cmsConfigUrl: String? = "",

    @vf.c_2("cmsCategoryConfig")
    val cmsCategoryConfig: String? = "",

    @vf.c_2("cmsNativeCheckoutConfigUrl")
    val cmsNativeCheckoutConfigUrlV1: String? = "",

    @vf.c_2("cmsNativeCheckoutConfigUrlV2")
    val cmsNativeCheckoutConfigUrlV2: String? = "",

    @vf.c_2("cmsConfigUrlBase")
    val cmsConfigUrlBase: String? = "",

    @vf.c_2("imageServerBase")
    val imageServerBase: String? = "",

    @vf.c_2("multiAddToBagUrl")
    val multiAddToBagUrl: String? = "",

    @vf.c_2("signInPath")
    val signInPath: String? = "",

    @vf.c_2("activateAccountUrl")
    val activateAccountUrl: String? = "",

    @vf.c_2("creditTermsAndConditionsUrl")
    val creditTermsAndConditionsUrl: String? = "",

    @vf.c_2("creditApplicationUrl")
    val creditApplicationUrl: String? = "",

    @vf.c_2("deliveryAndReturnsPolicyUrl")
    val deliveryAndReturnsPolicyUrl: String? = "",

    @vf.c_2("makePaymentUrl")
    val makePaymentUrl: String? = "",

    @vf.c_2("supportBaseURL")
    val supportBaseURL: String? = "",

    @vf.c_2("privacyPolicyUrl")
    val privacyPolicyUrl: String? = "",

    @vf.c_2("contactDetailsUrl")
    val contactDetailsUrl: String? = "",

    @vf.c_2("cmsDeliveryConfigUrl")
    val cmsDeliveryConfigUrl: String? = "",
) : Serializable
