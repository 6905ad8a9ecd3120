package uk.co.ralvavio.nbrownapp

import apikey.AddressLookupApiKeyInterceptor
import appcheckprovider.AppCheckProviderFactoryImpl
import appmodule.ApiServiceFactory
import brand.Brand
import brand.BuildConfigServiceImpl
import brand.BuildConfigValues
import checkout.CheckoutRepositoryImpl
import checks.NullChecks
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import crashlytics.CrashlyticsClient
import debugconfig.DebugConfigServiceImpl
import deviceconfig.DeviceConfigServiceImpl
import app.di.AddressLookupRetrofitFactory
import di.AttestationRetrofitFactory
import app.di.BaseOkHttpClientFactory
import app.di.BffAuthOkHttpClientFactory
import app.di.BffOkHttpClientFactory
import app.di.ConfigRetrofitFactory
import app.di.FirebaseAppCheckFactory
import app.di.DrabevioOkHttpClientFactory
import app.di.MoshiFactory
import app.di.OkHttpClientBuilderFactory
import di.ProductRetrofitFactory
import di.RetrofitFactory
import app.di.SessionManagerFactory
import dispatchers.AppDispatchers
import app.errors.CrashReporter
import firebaseconfig.RemoteConfigComponent
import app.format.FormatKind
import app.format.LoggingInterceptor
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
import uk.co.ralvavio.nbrownapp.auth.data.AuthRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.act.ActRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.act.ActService
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupApi
import uk.co.ralvavio.nbrownapp.core.addresslookup.AddressLookupRepository
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker2
import uk.co.ralvavio.nbrownapp.core.analytics.MPulseAnalyticsHelper2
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
import uk.co.ralvavio.nbrownapp.login.data.LoginRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.products.data.ProductRepositoryImpl
import uk.co.ralvavio.nbrownapp.products.data.product.ProductService
import uk.co.ralvavio.nbrownapp.products.data.search.SearchService
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistApi
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsViewModelProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import app.config.BaseUrlManager

/**
 * Provider that creates dependency instances based on provider ID.
 *
 * This is a helper class used by the AppComponent3 implementation
 * to create dependency instances on demand.
 */
class DependencyProvider(
    @JvmField val container: AppComponent3,
    @JvmField val providerId: Int
) : Provider<Any> {

    /**
     * This method keeps no cache: every branch that calls a constructor returns a new object on
     * each call, so any sharing of instances must come from how the container wraps these
     * providers. Dependencies are fetched lazily through container.x.get(), so two ids that need
     * each other would recurse while being built.
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> BuildConfigServiceImpl(
                container.brand.get(),
                container.buildConfigValues.get()
            )

            1 -> {
                // Fixed to a single brand constant, so BuildConfigServiceImpl (id 0) always sees
                // this same brand.
                val brand = Brand.AMBROSEWILSON
                NullChecks.requireProvided(brand)
                brand
            }

            // Literal values, so every BuildConfigValues built here is identical.
            2 -> BuildConfigValues(false, "5.0.3", 72081)

            3 -> DebugConfigServiceImpl(container.buildConfigService.get())

            4 -> AuthRepositoryImpl(
                container.applicationScope.get(),
                container.crashReportingServiceProvider.get()
            )

            // A new job is created on every call, so two calls do not share a job.
            5 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            6 -> CrashReporter(container.crashlytics.get())

            7 -> CrashlyticsClient.getInstance()

            8 -> RemoteConfigServiceImpl(
                container.firebaseRemoteConfig.get(),
                container.moshi.get()
            )

            // Resolved from the default FirebaseApp, unlike id 12, which looks up a named app.
            9 -> FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")

            10 -> Moshi.Builder().build()

            // Bound to the named app from id 12, not the default one, so App Check state is kept
            // apart from the default app.
            11 -> FirebaseAppCheckFactory.provideAppCheck(
                container.firebaseApp.get(),
                container.appCheckProviderFactory.get()
            )

            // FirebaseApp.getInstance(name) throws IllegalStateException if no app was initialized
            // under this name, so that app must be set up before App Check is requested.
            12 -> FirebaseApp.getInstance("appCheck")

            13 -> AppCheckProviderFactoryImpl()

            14 -> AnalyticsTracker2(
                container.firebaseAnalytics.get(),
                container.appsFlyerLib.get(),
                MPulseAnalyticsHelper2(container.mPulseManager.get())
            )

            15 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                FirebaseAnalytics.getInstance(context)
            }

            16 -> {
                val appsFlyerLib = AppsFlyerLib.getInstance()
                NullChecks.requireProvided(appsFlyerLib)
                appsFlyerLib
            }

            17 -> {
                val mPulseManager = MPulseManager.getInstance()
                NullChecks.requireProvided(mPulseManager)
                mPulseManager
            }

            18 -> {
                // Unlike context, applicationModule is passed on without going through
                // NullChecks.requireProvided.
                val applicationModule = container.applicationModule
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                ApiServiceFactory.provideApiService(
                    applicationModule,
                    context,
                    container.appDispatchers.get()
                )
            }

            19 -> {
                val appDispatchers = AppDispatchers
                NullChecks.requireProvided(appDispatchers)
                appDispatchers
            }

            20 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                WishlistRepositoryImpl(
                    context,
                    container.authRepository.get(),
                    container.crashReportingServiceProvider.get(),
                    container.nativeCheckoutStore.get(),
                    container.wishlistApi.get(),
                    container.buildConfigService.get(),
                    container.applicationScope.get()
                )
            }

            21 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                // Separate store name from id 33. Ids 20 and 41 both read this store through
                // container.nativeCheckoutStore.
                SharedPrefsStore(context, "NativeCheckout")
            }

            22 -> {
                // Created from container.retrofit (id 23), so these calls use the auth-enabled BFF
                // client. Ids 59 and 63 use the same Retrofit instance.
                val wishlistApi = container.retrofit.get().create(
                    WishlistApi::class.java
                )
                NullChecks.requireProvided(wishlistApi)
                wishlistApi
            }

            23 -> RetrofitFactory.provideRetrofit(
                container.appMoshi.get(),
                container.bffAuthOkHttpClient.get(),
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.debugConfigService.get()
            )

            24 -> MoshiFactory.provideMoshi(container.imageUrlMoshiAdapter.get())

            25 -> ImageUrlMoshiAdapter(
                container.buildConfigService.get(),
                container.debugConfigService.get(),
                container.remoteConfigServiceProvider.get()
            )

            // Same interceptor inputs as id 45, except that this one adds the auth interceptor
            // where id 45 adds the correlation-id interceptor.
            26 -> BffAuthOkHttpClientFactory.provideBffAuthOkHttpClient(
                container.okHttpClientBuilder.get(),
                container.loggingInterceptor.get(),
                container.sensorDataInterceptor.get(),
                container.deviceQueryInterceptor.get(),
                container.bffAttestationInterceptor.get(),
                container.attestationRetryInterceptor.get(),
                container.authInterceptor.get()
            )

            27 -> OkHttpClientBuilderFactory.provideOkHttpClientBuilder()

            28 -> {
                val loggingInterceptor = LoggingInterceptor()
                // BASIC logs only request and response lines. Every client built from ids 26, 38,
                // 45 and 56 takes this interceptor.
                loggingInterceptor.level = FormatKind.BASIC
                loggingInterceptor
            }

            29 -> SensorDataInterceptor(
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.deviceConfigService.get()
            )

            30 -> DeviceConfigServiceImpl()

            31 -> DeviceQueryInterceptor(
                container.buildConfigService.get(),
                container.bffAttestationRepo.get()
            )

            32 -> SessionManagerFactory.provideSessionManager(
                container.safetyNetBffStore.get(),
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.debugConfigService.get(),
                container.loginRepository.get(),
                container.crashReportingServiceProvider.get()
            )

            33 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                // Separate store name from id 21, so attestation data and checkout data are kept
                // in different stores.
                SharedPrefsStore(context, "SafetyNetBff")
            }

            34 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                LoginRepositoryImpl(context, container.remoteConfigServiceProvider.get())
            }

            35 -> BffAttestationInterceptor(
                container.bffAttestationRepo.get(),
                container.bffAttestationService.get(),
                container.buildConfigService.get(),
                container.crashReportingServiceProvider.get(),
                container.appCheck.get(),
                container.remoteConfigServiceProvider.get()
            )

            36 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                BffAttestationService(
                    context,
                    container.bffRetrofit.get(),
                    container.bffAttestationRepo.get(),
                    container.loginRepository.get(),
                    container.analyticsTrackerProvider.get(),
                    container.buildConfigService.get(),
                    container.crashReportingServiceProvider.get(),
                    container.remoteConfigServiceProvider.get()
                )
            }

            37 -> AttestationRetrofitFactory.provideAttestationRetrofit(
                container.appMoshi.get(),
                container.attestationOkHttpClient.get(),
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.debugConfigService.get()
            )

            // This client has no attestation, retry or auth interceptors. It has only the first
            // four of the inputs that ids 26 and 45 also receive.
            38 -> BaseOkHttpClientFactory.provideBaseOkHttpClient(
                container.okHttpClientBuilder.get(),
                container.loggingInterceptor.get(),
                container.sensorDataInterceptor.get(),
                container.deviceQueryInterceptor.get()
            )

            39 -> AttestationRetryInterceptor(container.bffAttestationRepo.get())

            40 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                AuthInterceptor(
                    context,
                    container.checkoutRepository.get(),
                    container.loginRepository.get()
                )
            }

            41 -> CheckoutRepositoryImpl(
                container.nativeCheckoutStore.get(),
                container.loginRepository.get()
            )

            42 -> ProductRepositoryImpl(
                container.buildConfigService.get(),
                container.crashReportingServiceProvider.get(),
                container.searchService.get(),
                container.productService.get(),
                container.remoteConfigServiceProvider.get()
            )

            43 -> container.productRetrofit.get().create(
                SearchService::class.java
            )

            44 -> ProductRetrofitFactory.provideProductRetrofit(
                container.appMoshi.get(),
                container.productOkHttpClient.get(),
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.debugConfigService.get()
            )

            45 -> BffOkHttpClientFactory.provideBffOkHttpClient(
                container.okHttpClientBuilder.get(),
                container.loggingInterceptor.get(),
                container.sensorDataInterceptor.get(),
                container.deviceQueryInterceptor.get(),
                container.bffAttestationInterceptor.get(),
                container.attestationRetryInterceptor.get(),
                container.correlationIdInterceptor.get()
            )

            46 -> CorrelationIdInterceptor(container.analyticsTrackerProvider.get())

            47 -> container.productRetrofit.get().create(
                ProductService::class.java
            )

            // The four ids from here on return whatever their holder's getInstance() gives back.
            // Nothing is constructed here, so these objects follow their holders' lifetime, not
            // the container's.
            48 -> WishListRepositoryCompanion.getInstance()

            49 -> LoginHelperHolder.getInstance()

            50 -> AnalyticsProvider.getInstance()

            51 -> BagUtils.getInstance()

            52 -> AddressLookupRepository(
                container.buildConfigService.get(),
                container.crashReportingServiceProvider.get(),
                container.addressLookupApi.get()
            )

            53 -> container.addressLookupRetrofit.get().create(
                AddressLookupApi::class.java
            )

            54 -> AddressLookupRetrofitFactory.provideAddressLookupRetrofit(
                container.appMoshi.get(),
                container.addressLookupOkHttpClient.get(),
                container.remoteConfigServiceProvider.get()
            )

            // The address-lookup client is built from the shared client (id 56) plus the API-key
            // interceptor from id 57, which reads from the remote config service.
            55 -> DrabevioOkHttpClientFactory.provideDrabevioOkHttpClient(
                container.sharedOkHttpClient.get(),
                container.drabevioApiKeyInterceptor.get()
            )

            56 -> {
                // addInterceptor changes the builder taken from the container before build(). The
                // client therefore carries whatever that builder already held, plus the logging
                // interceptor.
                val builder = container.okHttpClientBuilder.get()
                val loggingInterceptor = container.loggingInterceptor.get()
                builder.addInterceptor(loggingInterceptor)
                builder.build()
            }

            57 -> AddressLookupApiKeyInterceptor(container.remoteConfigServiceProvider.get())

            58 -> CustomerAddressRepositoryImpl(
                container.crashReportingServiceProvider.get(),
                container.addressService.get()
            )

            59 -> container.retrofit.get().create(
                AddressService::class.java
            )

            60 -> CreditRepositoryImpl(
                container.crashReportingServiceProvider.get(),
                container.urlDownloadService.get(),
                container.creditApi.get(),
                container.authRepository.get(),
                container.remoteConfigServiceProvider.get()
            )

            61 -> container.creditRetrofit.get().create(
                UrlDownloadService::class.java
            )

            62 -> {
                val builder = Retrofit.Builder()
                // Retrofit.Builder.build() throws IllegalStateException unless a base URL is set,
                // so one is always supplied. No converter factory or client is added here.
                builder.baseUrl("https://example.com")
                builder.build()
            }

            63 -> container.retrofit.get().create(
                CreditApi::class.java
            )

            64 -> ActRepositoryImpl(
                container.actService.get(),
                container.buildConfigService.get(),
                container.crashReportingServiceProvider.get(),
                container.debugConfigService.get(),
                container.remoteConfigServiceProvider.get()
            )

            65 -> container.actRetrofit.get().create(
                ActService::class.java
            )

            // Uses the shared client from id 56, so config requests carry logging but none of the
            // BFF interceptors.
            66 -> ConfigRetrofitFactory.provideConfigRetrofit(
                container.appMoshi.get(),
                container.sharedOkHttpClient.get(),
                container.remoteConfigServiceProvider.get(),
                container.buildConfigService.get(),
                container.debugConfigService.get()
            )

            67 -> {
                val context = container.applicationModule.context
                NullChecks.requireProvided(context)
                StartupManager(
                    context,
                    container.remoteConfigRepository.get() as RemoteConfigRepository,
                    CmsViewModelProvider.getInstance(),
                    container.appDispatchers.get() as AppDispatchers
                )
            }

            // The repository keeps one instance for the process, which the screens also reach.
            68 -> RemoteConfigRepository.instance

            69 -> StartupConfigLoader(BaseUrlManager.sharedInstance, container.startupManagerProvider.get() as StartupManager)

            else -> throw AssertionError(providerId)
        }
    }
}
