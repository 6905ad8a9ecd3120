/*
 * Gson-mapped configuration of service URLs, paths and analytics names, kept Java-serializable.
 * Every property is a nullable String defaulting to "". Because every constructor parameter has a
 * default, Kotlin also emits a no-argument constructor, so a key missing from the JSON leaves "",
 * while an explicit JSON null yields null. Callers therefore need to handle both empty and null
 * values.
 */
package app.config

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConfigurationModel(
    @SerializedName("baseURL")
    val baseURL: String? = "",

    @SerializedName("celebrusAppName_android")
    val celebrusAppName: String? = "",

    @SerializedName("celebrusCsaCollectionURL")
    val celebrusCsaCollectionURL: String? = "",

    @SerializedName("celebrusCsaName")
    val celebrusCsaName: String? = "",

    @SerializedName("cmsConfigUrl")
    val cmsConfigUrl: String? = "",

    @SerializedName("cmsCategoryConfig")
    val cmsCategoryConfig: String? = "",

    @SerializedName("cmsNativeCheckoutConfigUrl")
    val cmsNativeCheckoutConfigUrlV1: String? = "",

    @SerializedName("cmsNativeCheckoutConfigUrlV2")
    val cmsNativeCheckoutConfigUrlV2: String? = "",

    @SerializedName("cmsConfigUrlBase")
    val cmsConfigUrlBase: String? = "",

    @SerializedName("imageServerBase")
    val imageServerBase: String? = "",

    @SerializedName("multiAddToBagUrl")
    val multiAddToBagUrl: String? = "",

    @SerializedName("signInPath")
    val signInPath: String? = "",

    @SerializedName("activateAccountUrl")
    val activateAccountUrl: String? = "",

    @SerializedName("creditTermsAndConditionsUrl")
    val creditTermsAndConditionsUrl: String? = "",

    @SerializedName("creditApplicationUrl")
    val creditApplicationUrl: String? = "",

    @SerializedName("deliveryAndReturnsPolicyUrl")
    val deliveryAndReturnsPolicyUrl: String? = "",

    @SerializedName("makePaymentUrl")
    val makePaymentUrl: String? = "",

    @SerializedName("supportBaseURL")
    val supportBaseURL: String? = "",

    @SerializedName("privacyPolicyUrl")
    val privacyPolicyUrl: String? = "",

    @SerializedName("contactDetailsUrl")
    val contactDetailsUrl: String? = "",

    @SerializedName("cmsDeliveryConfigUrl")
    val cmsDeliveryConfigUrl: String? = "",
) : Serializable
