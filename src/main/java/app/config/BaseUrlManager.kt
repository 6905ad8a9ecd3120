/*
 * Builds the app's web URLs from a per-brand JSON configuration held in remote config. The shared
 * instance loads the current brand's ConfigurationModel once, when it is first created. Most
 * getters then join a base from that model with a path field, and return empty strings where parts
 * are missing. URLs for another brand reparse the JSON on each call. In debug builds, a test
 * override can replace or rewrite the base URL.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import app.brand.BrandHelper
import app.logging.Logger
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.dev.DevFlags
import uk.co.ralvavio.nbrownapp.dev.Environment
import uk.co.ralvavio.nbrownapp.dev.TestEnvironmentOverrides
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class BaseUrlManager private constructor() {

  @JvmField var config: ConfigurationModel? = null
  // Flag to indicate when config has been loaded
  val configLoaded = MutableLiveData(false)

  // MARK: Url construction

  fun getBaseUrl(useOverride: Boolean) : String {
      // The override applies only in debug builds, only when the caller asks for it, and only when
      // it is not blank; otherwise the loaded config's base is used.
      if (DevFlags.isDebugBuild && useOverride) {
          
          val overrideUrl = TestEnvironmentOverrides.baseUrlOverride
          if (!overrideUrl.isNullOrBlank()) {
              return overrideUrl
          }
      }
      return config?.baseURL ?: ""
  }

  fun getUrlOrEmpty() : String {
    return config?.cmsConfigUrlBase ?: ""
  }

  fun getUrlWithFlag() : Pair<String, Boolean> {
    // The returned flag is true only when the V2 checkout path is present and non-empty, and
    // whichever path is chosen is appended to the CMS base.
    val hasNativeV2 = config?.cmsNativeCheckoutConfigUrlV2?.isNotEmpty() == true

    val configValue = if (hasNativeV2) {
      getUrlOrEmpty() + (config?.cmsNativeCheckoutConfigUrlV2 ?: "")
    } else {
      getUrlOrEmpty() + (config?.cmsNativeCheckoutConfigUrlV1 ?: "")
    }
    return configValue to hasNativeV2

  }

  fun getFullUrl() : String {
    val supportUrl = config?.supportBaseURL
    // If either part is missing, the result is an empty string rather than a partial URL.
    if (supportUrl.isNullOrEmpty()) {
      return "";
    }
    val contactUrl = config?.contactDetailsUrl
    if (contactUrl.isNullOrEmpty()) {
      return "";
    }
    return config?.supportBaseURL + config?.contactDetailsUrl
  }

  fun getUrlForKey(brandKey: String?): String {
      // The current brand reuses the cached config and the raw override; other brands reparse
      // their own config and go through applyDevBaseUrl instead.
      if (brandKey == null || brandKey == BrandHelper.getCurrentBrandCode()) {
          return appendToBaseUrl(config?.signInPath)
      }
    
    val configModel = loadConfig(BrandHelper.getBrandAlias(brandKey))
    val baseUrl = applyDevBaseUrl(configModel?.baseURL ?: "")
    // Both the base URL and signInPath come from brandKey's config.
    return baseUrl + (configModel?.signInPath ?: "")
  }
  
  fun appendToBaseUrl(endpoint : String?) : String {
    val baseUrl = getBaseUrl(true)
    return baseUrl + (endpoint ?: "")
  }

  /**
   * Returns null when the JSON cannot be parsed or has no object for the alias; the exception is
   * printed, not thrown.
   */
  fun loadConfig(brandAlias: String): ConfigurationModel? {
      val configUrls = getConfigUrls()
      return try {
          val json = JSONObject(configUrls)
          val brandJson = json.getJSONObject(brandAlias)
          GsonProvider.getGson().fromJson(brandJson.toString(), ConfigurationModel::class.java)
      } catch (e: Exception) {
          e.printStackTrace()
          null
      }
  }

  // Reads a single value from the current brand's config, or "" when it cannot be read
  fun getConfigString(key: String): String {
    val brandAlias = BrandHelper.getBrandAlias(BrandHelper.getCurrentBrandCode())
    val configUrls = getConfigUrls()
    return try {
      val json = JSONObject(configUrls)
      val brandJson = json.getJSONObject(brandAlias)
      brandJson.getString(key)
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }

  companion object {
      var instance: BaseUrlManager? = null

      // The shared manager, made on first use from the current brand's config.
      @JvmStatic
      val sharedInstance: BaseUrlManager get() = instance ?: BaseUrlManager().also { instance = it }
      
      // Helper function to apply URL overrides consistently
        private fun applyUrlOverride(url: String, tag: String): String {
            // The checks run in order: a URL already holding the tag is kept, otherwise "www" is
            // replaced by the tag, otherwise the tag and a dot are put after the scheme; anything
            // else yields "".
            return when {
                url.contains(tag) -> url
                url.contains("www") -> url.replace("www", tag)
                url.contains("https://") -> url.replace("https://", "https://$tag.")
                url.contains("http://") -> url.replace("http://", "http://$tag.")
                else -> {
                    // Invalid url configured
                    Logger.d("Invalid $tag override base url")
                    ""
                }
            }
        }
      
      private fun getConfigUrls(): String {
          if (!DevFlags.isDebugBuild) {
              return RepositoryAccessor.repository.remoteConfig.getString("configUrls")
          }
          
          // Release builds always read "configUrls"; debug builds pick the key by the selected
          // test environment.
          val configKey = when (TestToolsSettings.environment) {
              Environment.Test -> "configUrls_test"
              Environment.Preprod -> "configUrls_preprod"
              else -> "configUrls"
          }
          return RepositoryAccessor.repository.remoteConfig.getString(configKey)
      }

      fun applyDevBaseUrl(url: String): String {
          val overrideUrl = TestEnvironmentOverrides.baseUrlOverride
          
          // Only the tag found in the override is used, with "t9" checked before "t16"; the
          // override's host itself is not copied into the result.
          return if (DevFlags.isDebugBuild && !overrideUrl.isNullOrBlank()) {
              when {
            overrideUrl.contains("t9") -> applyUrlOverride(url, "t9")
            overrideUrl.contains("t16") -> applyUrlOverride(url, "t16")
            else -> {
              // Invalid url configured
              Logger.d("Unknown override base url")
              ""
            }
}
          } else {
              url
          }
      }

      fun buildUrlForCode(brandKey: String): String {
        val configModel = sharedInstance.loadConfig(BrandHelper.getBrandAlias(brandKey))
        val baseUrl = applyDevBaseUrl(configModel?.baseURL ?: "")
        return baseUrl + (configModel?.makePaymentUrl ?: "")
      }
  }
  
  
  
  
  init {
    config = loadConfig(BrandHelper.getBrandAlias(BrandHelper.getCurrentBrandCode()))
    // configLoaded turns true only when a base URL was read; postValue lets this run on any
    // thread.
    if (config?.baseURL != null) {
      configLoaded.postValue(true)
    }
  }
}
