package app.config

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

import app.constants.StockStatus
import app.prefs.PrefsHelper

object FeatureFlags {

    /**
     * The repository is looked up on every call and nothing is cached here, so each flag reads the
     * current remote config.
     */
    private fun getRemoteConfig() = RepositoryAccessor.getRepository().remoteConfig

    /**
     * Returns the stock status value matching the selection made in the dev test tools.
     */
    fun getStockStatusValue(): String {
        // Any selection other than IN_STOCK maps to OUT_OF_STOCK.
        return if (TestToolsSettings.stockStatus == uk.co.ralvavio.nbrownapp.dev.StockStatus.IN_STOCK) {
            StockStatus.IN_STOCK.value
        } else {
            StockStatus.OUT_OF_STOCK.value
        }
    }

    fun isAppsFlyerEnabled(): Boolean {
        return getRemoteConfig().getBoolean("feature_android_use_appsflyer")
    }

    fun isGooglePayEnabled(): Boolean {
        return getRemoteConfig().getBoolean("google_pay_enabled")
    }

    fun isMpulseEnabled(): Boolean {
        return getRemoteConfig().getBoolean("mpulse_enabled_android")
    }

    fun isMPulseEnabled(): Boolean = isMpulseEnabled()

    /** A remote-config feature switch by its key; an unknown key reads as off. */
    fun getFeatureValue(key: String): Boolean = getRemoteConfig().getBoolean(key)

    fun getDefaultStockStatus(): String = getStockStatusValue()

    fun isBagSccEnabled(): Boolean = getFeatureValue("bag_scc_enabled")

    /** A search for a product number opens its product page when nothing else matches it. */
    fun shouldOpenPdpForQuery(query: String?): Boolean =
        getFeatureValue("search_open_pdp_for_product_number") && query?.trim()?.all { it.isDigit() } == true && query.isNotBlank()

    /** The same flag, for callers that read it as a property. */
    val isNativeCheckoutEnabled: Boolean @JvmName("nativeCheckoutEnabled") get() = isNativeCheckoutEnabled()

    fun isNativeCheckoutEnabled(): Boolean {
        // Both the remote flag and the stored CMS preference must be true. The preference reads as
        // false when it is absent.
        return getRemoteConfig().getBoolean("native_checkout_enabled") && PrefsHelper.getBoolean(MainApplication.instance.applicationContext, "NativeCheckout", "cmsNativeCheckoutEnabled", false)
    }

    fun isMakeAPaymentEnabled(): Boolean {
        return getRemoteConfig().getBoolean("makeAPaymentEnabled")
    }

    fun isDeliverySubscriptionSku(sku: String?): Boolean {
        val subscriptionSkuStart = getRemoteConfig().getString("delivery_subscription_sku5").uppercase()
        // An empty prefix would match every SKU, so an empty value means no SKU qualifies.
        if (subscriptionSkuStart.isEmpty()) return false
        // This is a case-insensitive substring match, and a null sku gives false. For example,
        // config "ds5" matches sku "abc-DS5-1".
        return sku?.uppercase()?.contains(subscriptionSkuStart) == true
    }
}
