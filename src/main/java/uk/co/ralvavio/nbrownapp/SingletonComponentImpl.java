/*
 * Holds the app-wide object graph as Provider fields, each built in the constructor from a
 * DependencyProvider that is given this component and an integer id. Some are wrapped in Dagger's
 * DoubleCheck.provider, which keeps the first value it builds and returns that same object on
 * every later get(), from any thread. The two modules passed in are kept as public fields so other
 * classes can read them, as ViewModelFactory does with the application context.
 * injectMainApplication copies values, or lazy handles to them, into a MainApplication.
 */
package uk.co.ralvavio.nbrownapp;

import di.ApplicationModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import network.NetworkModule;

public final class SingletonComponentImpl extends BaseAppComponent {
    /**
     * Assigned once in the private constructor; because it is public and final, other classes can
     * read it but never reassign it.
     */
    public final NetworkModule networkModule;

    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when the providers below are built and given it.
     */
    public final SingletonComponentImpl self = this;
    /**
     * brand (id 1) and analyticsTrackerProvider (id 14) are separate providers with different ids.
     * ViewModelFactory passes the first to SizeGuideViewModel and the second as the AnalyticsTracker,
     * so the two must not be swapped.
     */
    public final Provider brand;
    public final Provider buildConfigValues;
    public final Provider buildConfigService;
    public final Provider debugConfigService;
    public final Provider applicationScope;
    public final Provider crashlytics;
    public final Provider crashReportingServiceProvider;
    public final Provider authRepository;
    public final Provider firebaseRemoteConfig;
    public final Provider moshi;
    public final Provider remoteConfigServiceProvider;
    public final Provider firebaseApp;
    public final Provider appCheckProviderFactory;
    public final Provider appCheck;
    public final Provider firebaseAnalytics;
    public final Provider appsFlyerLib;
    public final Provider mPulseManager;
    public final Provider analyticsTrackerProvider;
    public final Provider appDispatchers;
    public final Provider apiService;
    public final Provider nativeCheckoutStore;
    public final Provider imageUrlMoshiAdapter;
    public final Provider appMoshi;
    public final Provider okHttpClientBuilder;
    public final Provider loggingInterceptor;
    public final Provider deviceConfigService;
    public final Provider sensorDataInterceptor;
    public final Provider safetyNetBffStore;
    public final Provider loginRepository;
    public final Provider bffAttestationRepo;
    public final Provider deviceQueryInterceptor;
    public final Provider attestationOkHttpClient;
    public final Provider bffRetrofit;
    public final Provider bffAttestationService;
    public final Provider bffAttestationInterceptor;
    public final Provider attestationRetryInterceptor;
    public final Provider checkoutRepository;
    public final Provider authInterceptor;
    public final Provider bffAuthOkHttpClient;
    public final Provider retrofit;
    public final Provider wishlistApi;
    public final Provider wishlistRepositoryProvider;
    public final Provider correlationIdInterceptor;
    public final Provider productOkHttpClient;
    public final Provider productRetrofit;
    public final Provider searchService;
    public final Provider productService;
    public final Provider productRepositoryProvider;
    public final Provider wishListRepositoryProvider;
    public final Provider loginHelperProvider;
    public final Provider firebaseTrackerProvider;
    public final Provider bagRepositoryProvider;
    public final Provider sharedOkHttpClient;
    public final Provider drabevioApiKeyInterceptor;
    public final Provider addressLookupOkHttpClient;
    public final Provider addressLookupRetrofit;
    public final Provider addressLookupApi;
    public final Provider addressLookupRepository;
    public final Provider addressService;
    public final Provider accountRepository;
    public final Provider creditRetrofit;
    public final Provider urlDownloadService;
    public final Provider creditApi;
    public final Provider creditRepository;
    public final Provider actRetrofit;
    public final Provider actService;
    public final Provider actRepository;
    public final Provider startupManagerProvider;
    public final Provider remoteConfigRepository;
    public final Provider startupConfigLoader;
    /**
     * ViewModelFactory reads this module's context for the credit step-one and onboarding view
     * models and rejects a null context with Preconditions.checkNotNull.
     */
    public final ApplicationModule applicationModule;

    // The trailing int is not used; it only gives this constructor a distinct signature.
    public SingletonComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule, int ignored) {
        this(applicationModule, networkModule);
    }

    private SingletonComponentImpl(ApplicationModule applicationModule, NetworkModule networkModule) {

        this.networkModule = networkModule;
        this.applicationModule = applicationModule;

        // Ids 0 to 69 are each used exactly once across the 70 provider fields, and they are not
        // in field order. A field's meaning comes from its id, so a line can be moved or renamed
        // as long as its field and id stay paired. Fields wrapped in Providers.scoped are built
        // in DoubleCheck, so each builds its object once; the rest build a new one on every get().
        this.brand = new DependencyProvider(this.self, 1);
        this.buildConfigValues = new DependencyProvider(this.self, 2);
        // Wrapped in DoubleCheck, so every caller shares one build config object, including
        // ViewModelFactory cases 3 to 7 and 9; case 9 casts it to BuildConfigServiceImpl, so the
        // object built for id 0 must be of that class.
        this.buildConfigService = DoubleCheck.provider(new DependencyProvider(this.self, 0));
        this.debugConfigService = DoubleCheck.provider(new DependencyProvider(this.self, 3));
        this.applicationScope = new DependencyProvider(this.self, 5);
        this.crashlytics = new DependencyProvider(this.self, 7);
        this.crashReportingServiceProvider = DoubleCheck.provider(new DependencyProvider(this.self, 6));
        // One auth repository is shared: injectMainApplication stores it as an AuthMarker and
        // ViewModelFactory case 5 gets the same object, so whatever id 4 builds must implement
        // AuthMarker.
        this.authRepository = DoubleCheck.provider(new DependencyProvider(this.self, 4));
        this.firebaseRemoteConfig = new DependencyProvider(this.self, 9);
        this.moshi = new DependencyProvider(this.self, 10);
        // The cached RemoteConfigService reaches both MainApplication and every PlpViewModel built
        // by case 11.
        this.remoteConfigServiceProvider = DoubleCheck.provider(new DependencyProvider(this.self, 8));
        this.firebaseApp = new DependencyProvider(this.self, 12);
        this.appCheckProviderFactory = new DependencyProvider(this.self, 13);
        // Not cached here; injectMainApplication wraps it in DoubleCheck.lazy, so only that
        // application's handle keeps a single value.
        this.appCheck = new DependencyProvider(this.self, 11);
        this.firebaseAnalytics = new DependencyProvider(this.self, 15);
        this.appsFlyerLib = new DependencyProvider(this.self, 16);
        this.mPulseManager = new DependencyProvider(this.self, 17);
        // Cached, so every view model that takes an AnalyticsTracker (cases 1, 7, 10, 11, 12, 13
        // and 15) shares one tracker.
        this.analyticsTrackerProvider = DoubleCheck.provider(new DependencyProvider(this.self, 14));
        this.appDispatchers = new DependencyProvider(this.self, 19);
        this.apiService = new DependencyProvider(this.self, 18);
        this.nativeCheckoutStore = new DependencyProvider(this.self, 21);
        this.imageUrlMoshiAdapter = new DependencyProvider(this.self, 25);
        this.appMoshi = new DependencyProvider(this.self, 24);
        this.okHttpClientBuilder = new DependencyProvider(this.self, 27);
        this.loggingInterceptor = new DependencyProvider(this.self, 28);
        this.deviceConfigService = DoubleCheck.provider(new DependencyProvider(this.self, 30));
        this.sensorDataInterceptor = new DependencyProvider(this.self, 29);
        this.safetyNetBffStore = new DependencyProvider(this.self, 33);
        // Cached, so the credit step-one (case 5) and step-three (case 6) view models work against
        // the same LoginDataSource.
        this.loginRepository = DoubleCheck.provider(new DependencyProvider(this.self, 34));
        this.bffAttestationRepo = new DependencyProvider(this.self, 32);
        this.deviceQueryInterceptor = new DependencyProvider(this.self, 31);
        this.attestationOkHttpClient = new DependencyProvider(this.self, 38);
        this.bffRetrofit = new DependencyProvider(this.self, 37);
        this.bffAttestationService = new DependencyProvider(this.self, 36);
        this.bffAttestationInterceptor = new DependencyProvider(this.self, 35);
        this.attestationRetryInterceptor = new DependencyProvider(this.self, 39);
        this.checkoutRepository = DoubleCheck.provider(new DependencyProvider(this.self, 41));
        this.authInterceptor = new DependencyProvider(this.self, 40);
        this.bffAuthOkHttpClient = new DependencyProvider(this.self, 26);
        this.retrofit = new DependencyProvider(this.self, 23);
        this.wishlistApi = new DependencyProvider(this.self, 22);
        // Id 20 supplies the WishlistMarker in ViewModelFactory cases 11 and 15 and
        // MainApplication's lazy wishlistRepo; it is a different provider from
        // wishListRepositoryProvider (id 48), whose name differs only by one capital letter.
        this.wishlistRepositoryProvider = new DependencyProvider(this.self, 20);
        this.correlationIdInterceptor = new DependencyProvider(this.self, 46);
        this.productOkHttpClient = new DependencyProvider(this.self, 45);
        this.productRetrofit = new DependencyProvider(this.self, 44);
        this.searchService = new DependencyProvider(this.self, 43);
        this.productService = new DependencyProvider(this.self, 47);
        // Not wrapped in DoubleCheck; cases 11 and 15 cast its value to ProductsDataMarker, and
        // MainApplication reaches it only through a DoubleCheck.lazy handle.
        this.productRepositoryProvider = new DependencyProvider(this.self, 42);
        // Id 48 is the provider that ViewModelFactory case 1 casts to WishListRepository for
        // BagViewModel; swapping it with id 20 would hand a view model an object built for the
        // other id.
        this.wishListRepositoryProvider = new DependencyProvider(this.self, 48);
        this.loginHelperProvider = new DependencyProvider(this.self, 49);
        this.firebaseTrackerProvider = new DependencyProvider(this.self, 50);
        this.bagRepositoryProvider = new DependencyProvider(this.self, 51);
        this.sharedOkHttpClient = new DependencyProvider(this.self, 56);
        this.drabevioApiKeyInterceptor = new DependencyProvider(this.self, 57);
        this.addressLookupOkHttpClient = new DependencyProvider(this.self, 55);
        this.addressLookupRetrofit = new DependencyProvider(this.self, 54);
        this.addressLookupApi = new DependencyProvider(this.self, 53);
        this.addressLookupRepository = new DependencyProvider(this.self, 52);
        this.addressService = new DependencyProvider(this.self, 59);
        this.accountRepository = new DependencyProvider(this.self, 58);
        this.creditRetrofit = new DependencyProvider(this.self, 62);
        this.urlDownloadService = new DependencyProvider(this.self, 61);
        this.creditApi = new DependencyProvider(this.self, 63);
        this.creditRepository = new DependencyProvider(this.self, 60);
        this.actRetrofit = new DependencyProvider(this.self, 66);
        this.actService = new DependencyProvider(this.self, 65);
        // Cached, so PlpViewModel and WishlistViewModel (cases 11 and 15) share one ActMarker
        // object.
        this.actRepository = DoubleCheck.provider(new DependencyProvider(this.self, 64));
        this.startupManagerProvider = DoubleCheck.provider(new DependencyProvider(this.self, 67));
        this.remoteConfigRepository = new DependencyProvider(this.self, 68);
        this.startupConfigLoader = new DependencyProvider(this.self, 69);

    }

    /**
     * Fills MainApplication's injected members; the two Lazy ones resolve on first get().
     */
    public void injectMainApplication(MainApplication application) {
        // These four are fetched now, so this call builds any cached singleton among them that has
        // not been built yet; each value is cast to its field's type, and a mismatch throws
        // ClassCastException here.
        application.remoteConfigService = (remoteconfig.RemoteConfigService) remoteConfigServiceProvider.get();
        application.crashReportingService = (app.errors.CrashReportingService) crashReportingServiceProvider.get();
        application.debugConfigService = (app.config2.DebugConfigService) debugConfigService.get();
        // DoubleCheck.lazy does not call the provider until the first get() on the returned Lazy,
        // and then keeps that value for every later get() on the same Lazy.
        application.wishlistRepo = DoubleCheck.lazy(wishlistRepositoryProvider);
        application.productRepo = DoubleCheck.lazy(productRepositoryProvider);
        application.appCheck = DoubleCheck.lazy(appCheck);
        application.authRepository = (uk.co.ralvavio.nbrownapp.auth.data.AuthMarker) authRepository.get();
    }
}
