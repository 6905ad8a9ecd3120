/*
 * Wraps a Firebase Remote Config instance. Construction starts a background fetch, and
 * retryContentUpdate repeats suspending fetches, reporting a failure through analytics and
 * LiveData. Typed getters parse JSON config values with Gson and return null or a fallback on
 * failure. The getters read activated values, so their results depend on whether a fetch has
 * completed and been activated. Callers share one lazily created companion instance.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import androidx.lifecycle.MutableLiveData
import app.content.model.AnalyticsErrorLogger
import app.config.IconsFirebaseObject
import app.delivery.DeliveryType
import app.loyalty2.LoyaltyPage
import app.upgrade.AppClosureUpgradeObject
import checkout.DeliveryInfoContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import config2.ServiceEndpoint
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import provider.ServiceProvider
import uk.co.ralvavio.nbrownapp.dev.BackendTarget
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.AttestationConfig
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.BffMobileGatewayConfig

class RemoteConfigRepository(
    val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
) {
    /**
     * Starts as null, meaning no outcome has been posted yet; retryContentUpdate posts false when
     * its fetch attempts fail.
     */
    val updateInProgress: MutableLiveData<Boolean?> = MutableLiveData(null)

    val remoteConfig: FirebaseRemoteConfig get() = firebaseRemoteConfig

    init {
        // The argument is the minimum fetch interval in seconds, so values cached within the last
        // 3600 s (one hour) are reused. Only a successful fetch is activated; otherwise the
        // previously activated values stay in use.
        firebaseRemoteConfig.fetch(3600L).addOnCompleteListener { task ->
            if (task.isSuccessful)
            {
                firebaseRemoteConfig.activate()
            }
        }
    }

    /**
     * Fetches the remote config once
     *
     * @return Whether the fetch succeeded and, if not, an error message
     */
    private suspend fun fetchConfigPair(dependencyHolder: ServiceProvider): Pair<Boolean, String?> {
        // The listener, attached to a fetch with a 1000 s (about 16.7 minute) minimum interval,
        // writes the outcome into these references, which are read only after the coroutine
        // resumes.
        val ret = Ref.BooleanRef()
        val msg = Ref.ObjectRef<String?>()
        // Suspends until the listener fires; it activates the fetched values, raises
        // updateInProgress and loads the URL config. If the task never completes, the caller stays
        // suspended.
        suspendCoroutine<Boolean> {continuation ->
            firebaseRemoteConfig.fetch(1000L).addOnCompleteListener(
                ResumeOnCompleteListener(ret, this, msg, continuation, dependencyHolder))
        }
        // Success gives (true, null); a failure with message "timeout" gives (false, "Remote
        // Config Update Failed: timeout"), so a failed result always carries a non-empty message.
        return Pair(first = ret.element, second = if (ret.element) null else "Remote Config Update Failed: ${msg.element}")
    }

    /**
     * Fetches the remote config up to [retries] times and reports a failed update
     */
    suspend fun retryContentUpdate(retries: Int, dependencyHolder: ServiceProvider)
    {
        var result: Pair<Boolean, String?>? = null
        // Stops at the first successful fetch: with retries = 3, a failure then a success runs two
        // fetches. With zero or fewer retries, result stays null and nothing is logged or posted.
        for(i in 0 until retries)
        {
            result = fetchConfigPair(dependencyHolder = dependencyHolder)
            if(result.first)
            {
                break
            }
        }
        // Only the last attempt's outcome is checked; because failed results always carry the
        // prefixed message, every run whose final attempt failed is logged.
        result?.let {resultNotNull ->
            if(!resultNotNull.first && resultNotNull.second?.isNotEmpty() == true)
            {
                AnalyticsErrorLogger.logError(Exception(resultNotNull.second ?: ""), event = "content_update_failed")

                // Runs on a background dispatcher, so the value is posted.
                updateInProgress.postValue(false)

                // The download-failed flag is raised only while the dependencies are not yet
                // initialised, so a failed refresh after start-up only logs and posts false.
                if(!dependencyHolder.dependencies.initialised)
                {
                    dependencyHolder.dependencies.actRepository.downloadFailed.postValue(true)
                }

            }
        }
    }

    fun getClosureUpgradeConfig():AppClosureUpgradeObject?
    {
        // Any exception during parsing yields null, as in the other JSON getters here except
        // getDeliveryInfo.
        return try {
            Gson().fromJson(getConfigString("app_closure_upgrade_config"), AppClosureUpgradeObject::class.java)
        } catch (e: Exception)
        {
            null
        }
    }

    fun getDeviceAttestationConfig(): AttestationConfig? {
        return try {
            Gson().fromJson(getConfigString("android_device_attestation_config"), AttestationConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun getMobileGatewayConfig(usePdsMockMobileGatewayBaseUrl: Boolean): ServiceEndpoint? {
        return try {
            val serviceEndpointConfig = Gson().fromJson(getConfigString("mobileGatewayConfig"), BffMobileGatewayConfig::class.java)
            // Debug builds pick the environment from the test tools backend target, and release
            // builds always use production. The two PDS targets split on the flag:
            // T9_MOCK_PDSBFFQA with the flag false, or T9_BFFQA_PDSOAUTH with it true, gives null.
            if (DevFlags.isDebugBuild) {
                when (TestToolsSettings.backendTarget) {
                    BackendTarget.T16_BFFPREPROD -> serviceEndpointConfig.environment?.preprod
                    BackendTarget.T9_BFFQA_PDSOAUTH -> if (usePdsMockMobileGatewayBaseUrl) null else serviceEndpointConfig.environment?.qa
                    BackendTarget.T9_MOCK_PDSBFFQA -> if (usePdsMockMobileGatewayBaseUrl) serviceEndpointConfig.environment?.qa else null
                    BackendTarget.NCFP -> serviceEndpointConfig.environment?.preprod
                    BackendTarget.PROD_BFFPROD -> serviceEndpointConfig.environment?.production
                    BackendTarget.T9_BFFQA -> serviceEndpointConfig.environment?.qa
                }
            } else {
                serviceEndpointConfig.environment?.production
            }
        } catch (e: Exception) {
            null
        }
    }

    fun getDouble(key: String): Double
    {
        return firebaseRemoteConfig.getDouble(key)
    }

    fun getDeliveryInfo(): DeliveryInfoContent?
    {
        // Only JsonSyntaxException is caught here, so any other exception from Gson propagates to
        // the caller.
        val deliveryInfoJson = firebaseRemoteConfig.getString("delivery_info_content")
        return try {
            Gson().fromJson(deliveryInfoJson, DeliveryInfoContent::class.java)
        } catch (e: JsonSyntaxException)
        {
            null
        }
    }
    fun getDeliveryMessage(deliveryType: DeliveryType): String
    {
        // Maps the delivery type to its method entry and returns its subtitle. A missing info
        // object, method block, entry or subtitle makes run return an empty string from the whole
        // function.
        return getDeliveryInfo()?.deliveryMethod?.let {method ->
            when(deliveryType)
            {
                DeliveryType.NEXT_DAY_DELIVERY -> method.express
                DeliveryType.CLICK_AND_COLLECT -> method.clickcollect
                DeliveryType.STANDARD_DELIVERY -> method.standard
                DeliveryType.NOM -> method.nominated
            }?.subtitle
        } ?: run {
            return ""
        }
    }
    fun getDeliveryDescription(deliveryType: DeliveryType): String
    {
        // Same lookup as getDeliveryMessage, but it returns the entry's title, with an empty
        // string when anything along the chain is null.
        return getDeliveryInfo()?.deliveryMethod?.let {method ->
            when(deliveryType)
            {
                DeliveryType.NEXT_DAY_DELIVERY -> method.express
                DeliveryType.CLICK_AND_COLLECT -> method.clickcollect
                DeliveryType.STANDARD_DELIVERY -> method.standard
                DeliveryType.NOM -> method.nominated
            }?.title
        } ?: run {
            return ""
        }
    }
    fun getIconsOverrideConfig(): IconsFirebaseObject?
    {
        return try {
            Gson().fromJson(getConfigString("icons_override_config"), IconsFirebaseObject::class.java)
        } catch (e: Exception)
        {
            null
        }
    }

    fun getLoyaltyPage(): LoyaltyPage?{
        return try
        {
            Gson().fromJson(getConfigString("loyaltyPageObject"), LoyaltyPage::class.java)
        }
        catch(e: Exception)
        {
            null
        }
    }

    fun getConfigString(key: String): String?
    {
        return firebaseRemoteConfig.getString(key)
    }

    // A boolean Remote Config flag; false when the key has no value.
    fun getFeatureFlag(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    fun isMobileGatewayEnabled(): Boolean
    {
        return try {
            val gatewayConfig = Gson().fromJson(getConfigString("mobileGatewayConfig"), BffMobileGatewayConfig::class.java)

            // Debug targets map to the qa, preprod or production flag, and any other target, such
            // as T9_BFFQA_PDSOAUTH, gives false. Parse errors and a missing searchEnabled value
            // also end as false through the catch and the trailing elvis.
            if (DevFlags.isDebugBuild) {
                when (TestToolsSettings.backendTarget) {
                    BackendTarget.T9_BFFQA -> gatewayConfig.searchEnabled?.qa
                    BackendTarget.T9_MOCK_PDSBFFQA -> gatewayConfig.searchEnabled?.qa
                    BackendTarget.T16_BFFPREPROD -> gatewayConfig.searchEnabled?.preprod
                    BackendTarget.NCFP -> gatewayConfig.searchEnabled?.preprod
                    BackendTarget.PROD_BFFPROD -> gatewayConfig.searchEnabled?.production
                    else -> false
                }
            } else {
                gatewayConfig.searchEnabled?.production
            }
        } catch (e: Exception) {
            false
        } ?: false
    }

    /**
     * Companion object to allow singleton instance
     *
     */
    companion object {
        // The first use creates the instance, and its constructor starts a Remote Config fetch.
        @get:JvmName("instance")
        val instance: RemoteConfigRepository by lazy { RemoteConfigRepository() }

        /**
         * All four accessors return the same lazy instance. The JvmName annotations rename the
         * property getters to instance() and repository() so they do not clash on the JVM with the
         * explicit getInstance() and getRepository() functions.
         */
        @get:JvmName("repository")
        val repository: RemoteConfigRepository get() = instance

        fun getInstance(): RemoteConfigRepository = instance

        fun getRepository(): RemoteConfigRepository = instance
    }
}
