package checkout

import android.content.Context
import android.webkit.URLUtil
import app.network.api.AuthInterceptor
import app.prefs.SafetyNetAttestation
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import logging.Logger
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.network.objects.safetynet.SafetyNetInterceptor
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.network.repositories.safetynet.AttestationApi
import uk.co.ralvavio.nbrownapp.network.services.AppCheckInterceptor
import uk.co.ralvavio.nbrownapp.network.services.CMSContentService
import uk.co.ralvavio.nbrownapp.network.services.HeaderInterceptor
import analytics.AnalyticsProvider

/**
 * The factory used to create API clients.
 */
object ApiClientFactory {

  //region Properties
  val loggingInterceptor = HttpLoggingInterceptor().apply {
    level = HttpLoggingInterceptor.Level.BASIC
  }

  // Cookies taken from Set-Cookie headers, sent with the next request by [CookieSyncInterceptor].
  val pendingCookies = HashSet<String>()
  /**
   * Resolved once, on first use of this object, so AppAccess.application must already be set by
   * then.
   */
  val firebaseAppCheck = AppAccess.application.appCheck.get()

  //endregion

  //region Initialisation

  fun createCmsContentService(context:Context): CMSContentService {
    // The flag is read on each call, so only clients built after a config change follow it.
    return if (RepositoryAccessor.repository.remoteConfig.getBoolean("feature_android_attestation_lite")) {
      val mySafetyNetInterceptor: SafetyNetInterceptor = SafetyNetInterceptor(context)
      // withSensorData is false here, so HeaderInterceptor is never added to this client.
      createRetrofit("http://www.placeholder_thats_not_used.com/", false, listOf(mySafetyNetInterceptor)).create(CMSContentService::class.java)
    } else {
      createRetrofit("http://www.placeholder_thats_not_used.com/", false, null).create(CMSContentService::class.java)
    }
  }

   fun getPlatformType(): Int {
    return if(SafetyNetAttestation.isPlayIntegrityEnabled) {
      2
    } else {
      1
    }
  }
  fun buildBloomreachId(): String?{
    var bloomreachUniqueId= AnalyticsProvider.getInstance().analytics?.firebaseInstanceId
    // A missing id is only logged; the result then begins with "null-ANDROID-".
    if(bloomreachUniqueId==null || bloomreachUniqueId.isEmpty()){
      Logger.d("Failed to get unique id for bloomreach request")
    }
    // Upper-case "SSS" gives the milliseconds, padded to three digits, e.g. 12:30:07.045 gives
    // "12:30:07:045". The device's default time zone applies.
    val sdf = SimpleDateFormat("dd-MM-yyyy-HH:mm:ss:SSS", Locale.ENGLISH)
    val date = sdf.format(Date())
    bloomreachUniqueId= "$bloomreachUniqueId-ANDROID-$date"
    return bloomreachUniqueId
  }


  //region Initialisation

  fun createServiceWithAppCheck(serviceClass:Class<*>, baseURL: String) :Any? {

    // Interceptors run in list order, so the App Check step comes before AuthInterceptor.
    val interceptors = listOf<Interceptor>(AppCheckInterceptor(firebaseAppCheck), AuthInterceptor())
    return createRetrofit(baseURL,true,interceptors).create(serviceClass)

  }

  fun createSafetyNetService(baseURL: String) : Any {

    val interceptors = listOf<Interceptor>(AppCheckInterceptor(firebaseAppCheck))
    return createRetrofit(baseURL,true,interceptors).create(AttestationApi::class.java)

  }
  //endregion


  //endregion

  //region Helper methods
  fun createService(serviceClass:Class<*>, baseURL: String) :Any? {

    return createRetrofit(baseURL,true,null).create(serviceClass)

  }

  /**
   * Here we create a custom [Retrofit] instance for [baseURL], adding the [HeaderInterceptor] if [withSensorData]
   * is set and enabled in remote config, then any [interceptors] and the logging interceptor.
   *
   * @param baseURL The URL of the API in question; an invalid one falls back to localhost.
   * @param interceptors Any [Interceptor]s that may be needed.
   *
   * @return a [Retrofit] instance with the specified config.
   */
  fun createRetrofit(baseURL: String, withSensorData: Boolean, interceptors: List<Interceptor>?): Retrofit {
    val retrofitBuilder = Retrofit.Builder()

    // An invalid URL falls back to localhost rather than letting Retrofit reject it and throw.
    if (!URLUtil.isValidUrl(baseURL)) {
      retrofitBuilder.baseUrl("http://localhost/")
    } else {
      retrofitBuilder.baseUrl(baseURL)
    }

    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))

    // Every call builds a separate OkHttpClient, so clients share no connection pool.
    val client = OkHttpClient.Builder()
    // Cookies go through the WebView store, so native calls and web pages see the same session.
    client.cookieJar(WebViewCookieJar())
    client.connectTimeout(60L, TimeUnit.SECONDS)
    client.readTimeout(90L, TimeUnit.SECONDS)
    client.writeTimeout(90L, TimeUnit.SECONDS)
    client.retryOnConnectionFailure(true)
    // When added, HeaderInterceptor runs ahead of any caller interceptors.
    if(withSensorData && RepositoryAccessor.repository.remoteConfig.getBoolean("androidAkamaiBmpEnabled")) {
      client.addInterceptor(HeaderInterceptor())
    }

    if (interceptors != null) {

      for (interceptor in interceptors) {
        client.addInterceptor(interceptor)
      }

    }
    // Added last, so it sees requests after every other interceptor has changed them.
    client.addInterceptor(loggingInterceptor)

    retrofitBuilder.client(client.build())

    return retrofitBuilder.build()
  }
  //endregion
}
