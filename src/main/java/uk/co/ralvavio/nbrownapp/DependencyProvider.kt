/*
 * Builds the app's shared objects on demand, picking what to build by the integer id fixed at
 * construction. Every container field this code reads is itself a provider, so building one id can
 * set off a chain of nested get() calls: id 26's client first pulls a builder, the logging
 * interceptor and five more interceptors. Some ids return an existing process-wide getInstance()
 * object instead of constructing one. Id 4 also writes its new object into two static fields. An
 * unhandled id is rejected only when get() runs, never when the provider is created.
 */
package uk.co.ralvavio.nbrownapp

import address2.DrabevioApiKeyInterceptor as AddressLookupApiKeyInterceptor
import appcheckprovider.AppCheckProviderFactoryImpl
import network.ServiceFactory
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import app.auth.AnonymousTokenRepository
import dagger.internal.Preconditions
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.config2.AppConfig
import app.device.DeviceInfo
import app.di.AddressLookupRetrofitFactory
import app.di.DebugConfigRetrofitFactory
import app.di.BaseOkHttpClientFactory
import app.di.BffAuthOkHttpClientFactory
import app.di.BffOkHttpClientFactory
import app.di.ConfigRetrofitFactory
import app.di.FirebaseAppCheckFactory
import app.di.DrabevioOkHttpClientFactory
import app.di.MoshiFactory
import app.di.OkHttpClientBuilderFactory
import app.di.RemoteConfigRetrofitFactory
import app.di.BuildConfigRetrofitFactory
import app.di.SessionManagerFactory
import dispatchers.AppDispatchers
import app.errors.CrashReporter
import com.google.firebase.remoteconfig.RemoteConfigComponent
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mpulse.MPulseManager
import remoteconfig.RemoteConfigServiceImpl
import retrofit2.Retrofit
import app.interceptors.SensorDataInterceptor
import storage.SharedPrefsStore
import analytics.AnalyticsProvider
import uk.co.ralvavio.nbrownapp.account.data.AddressService
import uk.co.ralvavio.nbrownapp.account.data.CustomerAddressRepositoryImpl
import uk.co.ralvavio.nbrownapp.auth.data.AccountStateHolder
import uk.co.ralvavio.nbrownapp.core.act.ActRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.act.ActService
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupApi
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTrackerImpl
import uk.co.ralvavio.nbrownapp.core.analytics.MPulseManagerHolder
import uk.co.ralvavio.nbrownapp.core.network.adapters.ImageUrlMoshiAdapter
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationRetryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.AuthInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.BffAttestationInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.CorrelationIdInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.DeviceQueryInterceptor
import uk.co.ralvavio.nbrownapp.core.network.bff.service.BffAttestationService
import uk.co.ralvavio.nbrownapp.credit.data.CreditApi
import uk.co.ralvavio.nbrownapp.credit.data.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.UrlDownloadService
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepositoryCompanion
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.OfflineTokenChecker
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.product.ProductService
import uk.co.ralvavio.nbrownapp.products.data.search.SearchService
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistApi
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import app.config.BaseUrlManager

/**
 * Provider that creates dependency instances based on provider ID.
 *
 * This is a helper class used by the SingletonComponentImpl implementation
 * to create dependency instances on demand.
 */
class DependencyProvider(
    @JvmField val container: SingletonComponentImpl,
    @JvmField val providerId: Int
) : Provider<Any> {

    /**
     * This method keeps no cache: every branch that calls a constructor returns a new object on
     * each call, so any sharing of instances must come from how the container wraps these
     * providers. Dependencies are fetched lazily through container.x.typed(), so two ids that need
     * each other would recurse while being built.
     */
    override fun get(): Any {
        // Ids 0 to 69 each have a branch. Any other id reaches else and throws AssertionError
        // carrying that id.
        return when (providerId) {
            // Brand and build values are fetched through their container providers before this
            // constructor runs.
            0 -> BuildConfigServiceImpl(
                container.brand.typed(),
                container.buildConfigValues.typed()
            )

            1 -> {
                val brand = Brand.AMBROSEWILSON
                // Dagger's check throws NullPointerException on null. Its return value is ignored
                // here, so the local itself is returned unchanged.
                Preconditions.checkNotNullFromProvides(brand)
                brand
            }

            // Fixed literal values with no container lookups. A new object is built on every call.
            2 -> BuildConfigValues(false, "5.0.3", 72081)

            // AppConfig is built only from the build-config service, so each get() first runs that
            // provider.
            3 -> AppConfig(container.buildConfigService.typed())

            // The one account state: sign-in publishes to it and sign-out resets it.
            4 -> AccountStateHolder(
                container.applicationScope.typed(),
                container.crashReportingServiceProvider.typed()
            ).also {
                // These assignments run inside also, after construction, so both static fields
                // point to the newest holder. A second get() for this id replaces both, and code
                // that kept the earlier one then sees a different instance.
                uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper.authSession = it
                uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils.authData = it
            }

            // SupervisorJob keeps a failing child from cancelling its siblings or the scope.
            // Nothing here ever cancels the scope.
            5 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            // The reporter wraps whatever the crashlytics provider returns.
            6 -> CrashReporter(container.crashlytics.typed())

            // This returns the Crashlytics instance of the default FirebaseApp, so that app must
            // already be initialised.
            7 -> FirebaseCrashlytics.getInstance()

            // Remote config is paired with the Moshi from container.moshi. Ids 10 and 24 build two
            // different Moshi instances.
            8 -> RemoteConfigServiceImpl(
                container.firebaseRemoteConfig.typed(),
                container.moshi.typed()
            )

            // FirebaseApp.getInstance() throws IllegalStateException if the default app is not
            // initialised. The component is then asked for its instance keyed by "firebase".
            9 -> FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")

            // A bare Moshi with no custom adapters, unlike id 24, which adds the image URL adapter
            // through MoshiFactory.
            10 -> Moshi.Builder().build()

            // The factory receives the firebaseApp and appCheckProviderFactory providers' results.
            11 -> FirebaseAppCheckFactory.provideAppCheck(
                container.firebaseApp.typed(),
                container.appCheckProviderFactory.typed()
            )

            // This looks up an app registered under the name "appCheck", not the default one.
            // FirebaseApp.getInstance(name) throws IllegalStateException if no app with that name
            // exists.
            12 -> FirebaseApp.getInstance("appCheck")

            13 -> AppCheckProviderFactoryImpl()

            // The MPulseManagerHolder is built inline rather than taken from the container, so
            // each tracker gets its own holder.
            14 -> AnalyticsTrackerImpl(
                container.firebaseAnalytics.typed(),
                container.appsFlyerLib.typed(),
                MPulseManagerHolder(container.mPulseManager.typed())
            )

            15 -> {
                // The context comes straight from the application module, not through a provider,
                // so it is checked here before use.
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                FirebaseAnalytics.getInstance(context)
            }

            16 -> {
                // AppsFlyerLib.getInstance() returns the library's process-wide instance, so
                // repeated calls give the same object.
                val appsFlyerLib = AppsFlyerLib.getInstance()
                Preconditions.checkNotNullFromProvides(appsFlyerLib)
                appsFlyerLib
            }

            17 -> {
                // The MPulse manager is likewise taken from its getInstance(), not constructed.
                val mPulseManager = MPulseManager.getInstance()
                Preconditions.checkNotNullFromProvides(mPulseManager)
                mPulseManager
            }

            18 -> {
                // Unlike context, networkModule is passed on without going through
                // Preconditions.checkNotNullFromProvides.
                val networkModule = container.networkModule
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // ServiceFactory receives the module, the checked context and the dispatchers.
                ServiceFactory.provideApiService(
                    networkModule,
                    context,
                    container.appDispatchers.typed()
                )
            }

            19 -> {
                // AppDispatchers is used as a value, so every call returns the same object.
                val appDispatchers = AppDispatchers
                Preconditions.checkNotNullFromProvides(appDispatchers)
                appDispatchers
            }

            20 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // Seven dependencies, each resolved by its own provider's get() before the
                // repository is built.
                WishlistRepositoryImpl(
                    context,
                    container.authRepository.typed(),
                    container.crashReportingServiceProvider.typed(),
                    container.nativeCheckoutStore.typed(),
                    container.wishlistApi.typed(),
                    container.buildConfigService.typed(),
                    container.applicationScope.typed()
                )
            }

            21 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // Same class as id 33 and built the same way, differing only in the
                // "NativeCheckout" name it is given.
                SharedPrefsStore(context, "NativeCheckout")
            }

            22 -> {
                // Retrofit.create makes a proxy for the interface and throws
                // IllegalArgumentException if WishlistApi is not an interface. The same
                // container.retrofit also serves ids 59 and 63, so the wishlist, address and
                // CreditApi services share its base URL and client.
                val wishlistApi = container.retrofit.typed<Retrofit>().create(
                    WishlistApi::class.java
                )
                Preconditions.checkNotNullFromProvides(wishlistApi)
                wishlistApi
            }

            // This Retrofit is built on bffAuthOkHttpClient. Its other inputs come from the
            // remote, build and debug config services.
            23 -> BuildConfigRetrofitFactory.provideBuildConfigRetrofit(
                container.appMoshi.typed(),
                container.bffAuthOkHttpClient.typed(),
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.debugConfigService.typed()
            )

            // Unlike id 10, this Moshi is built with the image URL adapter.
            24 -> MoshiFactory.provideMoshi(container.imageUrlMoshiAdapter.typed())

            // The adapter reads build, debug and remote config, so building it resolves all three
            // providers.
            25 -> ImageUrlMoshiAdapter(
                container.buildConfigService.typed(),
                container.debugConfigService.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            // The arguments match id 45 except the last one: this client gets authInterceptor
            // where id 45 gets correlationIdInterceptor.
            26 -> BffAuthOkHttpClientFactory.provideBffAuthOkHttpClient(
                container.okHttpClientBuilder.typed(),
                container.loggingInterceptor.typed(),
                container.sensorDataInterceptor.typed(),
                container.deviceQueryInterceptor.typed(),
                container.bffAttestationInterceptor.typed(),
                container.attestationRetryInterceptor.typed(),
                container.authInterceptor.typed()
            )

            // A fresh builder from the factory each time this id is asked for.
            27 -> OkHttpClientBuilderFactory.provideOkHttpClientBuilder()

            28 -> {
                val loggingInterceptor = HttpLoggingInterceptor()
                // BASIC logs only request and response lines, with no headers or bodies.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                loggingInterceptor
            }

            // The interceptor depends on remote config, build config and device config.
            29 -> SensorDataInterceptor(
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.deviceConfigService.typed()
            )

            // Constructed with no arguments and no container lookups.
            30 -> DeviceInfo()

            // This interceptor asks for container.bffAttestationRepo, as do ids 35, 36 and 39.
            // They share one repository only if the container caches that provider.
            31 -> DeviceQueryInterceptor(
                container.buildConfigService.typed(),
                container.bffAttestationRepo.typed()
            )

            // The session manager draws on the SafetyNetBff store, the config services, login and
            // crash reporting.
            32 -> SessionManagerFactory.provideSessionManager(
                container.safetyNetBffStore.typed(),
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.debugConfigService.typed(),
                container.loginRepository.typed(),
                container.crashReportingServiceProvider.typed()
            )

            33 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // Same store class as id 21, named "SafetyNetBff".
                SharedPrefsStore(context, "SafetyNetBff")
            }

            34 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // The checker takes the checked context and remote config.
                OfflineTokenChecker(context, container.remoteConfigServiceProvider.typed())
            }

            // This is the only id here that consumes container.appCheck, whose App Check instance
            // id 11 builds.
            35 -> BffAttestationInterceptor(
                container.bffAttestationRepo.typed(),
                container.bffAttestationService.typed(),
                container.buildConfigService.typed(),
                container.crashReportingServiceProvider.typed(),
                container.appCheck.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            36 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // The service needs bffRetrofit, so building it resolves that Retrofit and
                // whatever client the container gives it.
                BffAttestationService(
                    context,
                    container.bffRetrofit.typed(),
                    container.bffAttestationRepo.typed(),
                    container.loginRepository.typed(),
                    container.analyticsTrackerProvider.typed(),
                    container.buildConfigService.typed(),
                    container.crashReportingServiceProvider.typed(),
                    container.remoteConfigServiceProvider.typed()
                )
            }

            // Built on attestationOkHttpClient rather than the BFF auth client that id 23 uses.
            37 -> DebugConfigRetrofitFactory.provideDebugConfigRetrofit(
                container.appMoshi.typed(),
                container.attestationOkHttpClient.typed(),
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.debugConfigService.typed()
            )

            // Only the first four arguments of ids 26 and 45 are used here, so this client gets no
            // attestation, retry, auth or correlation interceptor from this call.
            38 -> BaseOkHttpClientFactory.provideBaseOkHttpClient(
                container.okHttpClientBuilder.typed(),
                container.loggingInterceptor.typed(),
                container.sensorDataInterceptor.typed(),
                container.deviceQueryInterceptor.typed()
            )

            // The retry interceptor needs only the attestation repository.
            39 -> AttestationRetryInterceptor(container.bffAttestationRepo.typed())

            40 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // AuthInterceptor pulls the checkout and login repositories plus the checked
                // context.
                AuthInterceptor(
                    context,
                    container.checkoutRepository.typed(),
                    container.loginRepository.typed()
                )
            }

            // This reads container.nativeCheckoutStore, the same field id 20 reads.
            41 -> AnonymousTokenRepository(
                container.nativeCheckoutStore.typed(),
                container.loginRepository.typed()
            )

            // Search and product services come from ids 43 and 47, both created on
            // productRetrofit.
            42 -> ProductRepositoryImpl(
                container.buildConfigService.typed(),
                container.crashReportingServiceProvider.typed(),
                container.searchService.typed(),
                container.productService.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            // SearchService shares productRetrofit with ProductService in id 47.
            43 -> container.productRetrofit.typed<Retrofit>().create(
                SearchService::class.java
            )

            // Built on productOkHttpClient, with Moshi and the three config services.
            44 -> RemoteConfigRetrofitFactory.provideRemoteConfigRetrofit(
                container.appMoshi.typed(),
                container.productOkHttpClient.typed(),
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.debugConfigService.typed()
            )

            // This client gets correlationIdInterceptor in the last position, where id 26 gets
            // authInterceptor.
            45 -> BffOkHttpClientFactory.provideBffOkHttpClient(
                container.okHttpClientBuilder.typed(),
                container.loggingInterceptor.typed(),
                container.sensorDataInterceptor.typed(),
                container.deviceQueryInterceptor.typed(),
                container.bffAttestationInterceptor.typed(),
                container.attestationRetryInterceptor.typed(),
                container.correlationIdInterceptor.typed()
            )

            // The correlation interceptor is given the analytics tracker.
            46 -> CorrelationIdInterceptor(container.analyticsTrackerProvider.typed())

            // ProductService is created on the same productRetrofit as SearchService.
            47 -> container.productRetrofit.typed<Retrofit>().create(
                ProductService::class.java
            )

            // Ids 48 to 51 return objects from existing getInstance() calls, so nothing is built
            // and no container dependency is read.
            48 -> WishListRepositoryCompanion.getInstance()

            49 -> LoginHelperHolder.getInstance()

            50 -> AnalyticsProvider.getInstance()

            51 -> BagUtils.getInstance()

            // The repository gets its API from container.addressLookupApi, which id 53 creates.
            52 -> AddressLookupRepository(
                container.buildConfigService.typed(),
                container.crashReportingServiceProvider.typed(),
                container.addressLookupApi.typed()
            )

            // Uses addressLookupRetrofit, not container.retrofit.
            53 -> container.addressLookupRetrofit.typed<Retrofit>().create(
                AddressLookupApi::class.java
            )

            // Only Moshi, the address lookup client and remote config are passed, with no build or
            // debug config.
            54 -> AddressLookupRetrofitFactory.provideAddressLookupRetrofit(
                container.appMoshi.typed(),
                container.addressLookupOkHttpClient.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            // The client is made from sharedOkHttpClient plus the API key interceptor.
            55 -> DrabevioOkHttpClientFactory.provideDrabevioOkHttpClient(
                container.sharedOkHttpClient.typed(),
                container.drabevioApiKeyInterceptor.typed()
            )

            56 -> {
                // Assembled inline instead of by a factory. addInterceptor adds to the builder it
                // is called on, and build() takes that builder's current state.
                val builder = container.okHttpClientBuilder.typed<okhttp3.OkHttpClient.Builder>()
                val loggingInterceptor = container.loggingInterceptor.typed<okhttp3.Interceptor>()
                builder.addInterceptor(loggingInterceptor)
                builder.build()
            }

            // AddressLookupApiKeyInterceptor is an import alias for
            // address2.DrabevioApiKeyInterceptor.
            57 -> AddressLookupApiKeyInterceptor(container.remoteConfigServiceProvider.typed())

            // This repository needs only crash reporting and the AddressService from id 59.
            58 -> CustomerAddressRepositoryImpl(
                container.crashReportingServiceProvider.typed(),
                container.addressService.typed()
            )

            // AddressService is created on container.retrofit, shared with ids 22 and 63.
            59 -> container.retrofit.typed<Retrofit>().create(
                AddressService::class.java
            )

            // Credit calls depend on authRepository as well as the two credit services.
            60 -> CreditRepositoryImpl(
                container.crashReportingServiceProvider.typed(),
                container.urlDownloadService.typed(),
                container.creditApi.typed(),
                container.authRepository.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            // UrlDownloadService comes from creditRetrofit while CreditApi in id 63 comes from
            // container.retrofit, so the two can differ in base URL and client.
            61 -> container.creditRetrofit.typed<Retrofit>().create(
                UrlDownloadService::class.java
            )

            62 -> {
                // No client or converter factory is set, so Retrofit.Builder falls back to a
                // default OkHttpClient.
                val builder = Retrofit.Builder()
                builder.baseUrl("https://example.com")
                builder.build()
            }

            63 -> container.retrofit.typed<Retrofit>().create(
                CreditApi::class.java
            )

            // The repository takes ActService plus the build, crash-reporting, debug and remote
            // config services.
            64 -> ActRepositoryImpl(
                container.actService.typed(),
                container.buildConfigService.typed(),
                container.crashReportingServiceProvider.typed(),
                container.debugConfigService.typed(),
                container.remoteConfigServiceProvider.typed()
            )

            // ActService is created on actRetrofit.
            65 -> container.actRetrofit.typed<Retrofit>().create(
                ActService::class.java
            )

            // Built on sharedOkHttpClient, the same client id 55 wraps.
            66 -> ConfigRetrofitFactory.provideConfigRetrofit(
                container.appMoshi.typed(),
                container.sharedOkHttpClient.typed(),
                container.remoteConfigServiceProvider.typed(),
                container.buildConfigService.typed(),
                container.debugConfigService.typed()
            )

            67 -> {
                val context = container.applicationModule.context
                Preconditions.checkNotNullFromProvides(context)
                // CmsContentRepositoryProvider.getInstance() is passed directly rather than
                // through the container.
                StartupManager(
                    context,
                    container.remoteConfigRepository.typed(),
                    CmsContentRepositoryProvider.getInstance(),
                    container.appDispatchers.typed()
                )
            }

            // The repository keeps one instance for the process, which the screens also reach.
            68 -> RemoteConfigRepository.instance

            // typed() calls get() on startupManagerProvider, so the loader receives the
            // StartupManager object itself, not the provider.
            69 -> StartupConfigLoader(BaseUrlManager.sharedInstance, container.startupManagerProvider.typed())

            else -> throw AssertionError(providerId)
        }
    }

    // The container's providers are untyped; each use takes the type its parameter asks for.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.typed(): T = get() as T
}
