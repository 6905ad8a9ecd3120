package uk.co.ralvavio.nbrownapp;

import application.ApplicationModule;
import di.Providers;
import inject.Provider;
import network.NetworkModule;
import app.context.Helpers;

/**
 * Holds one provider per dependency, each bound to this component and a fixed integer id, plus the
 * two modules it was built from.
 */
public final class AppComponent3 extends BaseAppComponent {
    public final NetworkModule networkModule;

    /**
     * Field initializers run before the constructor body, so self already refers to this when the
     * providers below are created with it.
     */
    public final AppComponent3 self = this;
    /**
     * analyticsTracker and analyticsTracker2 are separate providers with different ids.
     * ViewModelFactory casts the first to AnalyticsClient and the second to AnalyticsTracker, so
     * the two must not be swapped.
     */
    public final Provider analyticsTracker;
    public final Provider sessionManager;
    public final Provider creditService;
    public final Provider dataStore;
    public final Provider locationService;
    public final Provider networkClient;
    public final Provider configRepository;
    public final Provider authRepository;
    public final Provider sharedPreferences;
    public final Provider keyValueStore;
    public final Provider accountService;
    public final Provider cacheManager;
    public final Provider imageLoader;
    public final Provider preferencesHelper;
    public final Provider deviceInfo;
    public final Provider appVersion;
    public final Provider featureFlags;
    public final Provider analyticsTracker2;
    public final Provider appDispatchers;
    public final Provider clock;
    public final Provider threadPool;
    public final Provider eventBus;
    public final Provider httpClient;
    public final Provider jsonParser;
    public final Provider tokenStore;
    public final Provider orderService;
    public final Provider userSession;
    public final Provider deepLinkHandler;
    public final Provider loginRepository;
    public final Provider pushManager;
    public final Provider notificationHelper;
    public final Provider formValidator;
    public final Provider addressFormatter;
    public final Provider productCache;
    public final Provider searchHistory;
    public final Provider recentlyViewed;
    public final Provider zaldeNexClient;
    public final Provider priceFormatter;
    public final Provider imageCache;
    public final Provider countryRepository;
    public final Provider localeProvider;
    public final Provider wishlistRepository;
    public final Provider checkoutRepository;
    public final Provider paymentRepository;
    public final Provider giftCardRepository;
    public final Provider voucherRepository;
    public final Provider orderHistoryRepository;
    public final Provider productRepository;
    public final Provider wishListItemRepository;
    public final Provider deliveryRepository;
    public final Provider stockRepository;
    public final Provider bagRepository;
    public final Provider bagService;
    public final Provider sizeRepository;
    public final Provider tradingTitleRepository;
    public final Provider storeRepository;
    public final Provider brandRepository;
    public final Provider addressLookupRepository;
    public final Provider zoneRepository;
    public final Provider accountRepository;
    public final Provider marketingRepository;
    public final Provider consentRepository;
    public final Provider trackingRepository;
    public final Provider creditRepository;
    public final Provider configCache;
    public final Provider remoteConfig;
    public final Provider activityTracker;
    /**
     * ViewModelFactory reads this module's context and checks it for null there, not here.
     */
    public final ApplicationModule applicationModule;

    // The trailing int is not used; it only gives this constructor a distinct signature.
    public AppComponent3(ApplicationModule applicationModule, NetworkModule networkModule, int ignored) {
        this(applicationModule, networkModule);
    }

    /**
     * Reached only through the public constructor. The modules are assigned before any provider
     * that refers to self is created.
     */
    private AppComponent3(ApplicationModule applicationModule, NetworkModule networkModule) {

        this.networkModule = networkModule;
        this.applicationModule = applicationModule;

        // Ids 0 to 66 are each used exactly once across the 67 provider fields, and they are not
        // in field order. A field's meaning comes from its id, so a line can be moved or renamed
        // as long as its field and id stay paired. Fields wrapped in Providers.scoped are built
        // from DependencyProvider directly; the rest go through Helpers.createProvider.
        this.analyticsTracker = Helpers.createProvider(this.self, 1);
        this.sessionManager = Helpers.createProvider(this.self, 2);
        this.creditService = Providers.scoped(new DependencyProvider(this.self, 0));
        this.dataStore = Providers.scoped(new DependencyProvider(this.self, 3));
        this.locationService = Helpers.createProvider(this.self, 5);
        this.networkClient = Helpers.createProvider(this.self, 7);
        this.configRepository = Providers.scoped(new DependencyProvider(this.self, 6));
        this.authRepository = Providers.scoped(new DependencyProvider(this.self, 4));
        this.sharedPreferences = Helpers.createProvider(this.self, 9);
        this.keyValueStore = Helpers.createProvider(this.self, 10);
        this.accountService = Providers.scoped(new DependencyProvider(this.self, 8));
        this.cacheManager = Helpers.createProvider(this.self, 12);
        this.imageLoader = Helpers.createProvider(this.self, 13);
        this.preferencesHelper = Helpers.createProvider(this.self, 11);
        this.deviceInfo = Helpers.createProvider(this.self, 15);
        this.appVersion = Helpers.createProvider(this.self, 16);
        this.featureFlags = Helpers.createProvider(this.self, 17);
        this.analyticsTracker2 = Providers.scoped(new DependencyProvider(this.self, 14));
        this.appDispatchers = Helpers.createProvider(this.self, 19);
        this.clock = Helpers.createProvider(this.self, 18);
        this.threadPool = Helpers.createProvider(this.self, 21);
        this.eventBus = Helpers.createProvider(this.self, 25);
        this.httpClient = Helpers.createProvider(this.self, 24);
        this.jsonParser = Helpers.createProvider(this.self, 27);
        this.tokenStore = Helpers.createProvider(this.self, 28);
        this.orderService = Providers.scoped(new DependencyProvider(this.self, 30));
        this.userSession = Helpers.createProvider(this.self, 29);
        this.deepLinkHandler = Helpers.createProvider(this.self, 33);
        this.loginRepository = Providers.scoped(new DependencyProvider(this.self, 34));
        this.pushManager = Helpers.createProvider(this.self, 32);
        this.notificationHelper = Helpers.createProvider(this.self, 31);
        this.formValidator = Helpers.createProvider(this.self, 38);
        this.addressFormatter = Helpers.createProvider(this.self, 37);
        this.productCache = Helpers.createProvider(this.self, 36);
        this.searchHistory = Helpers.createProvider(this.self, 35);
        this.recentlyViewed = Helpers.createProvider(this.self, 39);
        this.zaldeNexClient = Providers.scoped(new DependencyProvider(this.self, 41));
        this.priceFormatter = Helpers.createProvider(this.self, 40);
        this.imageCache = Helpers.createProvider(this.self, 26);
        this.countryRepository = Helpers.createProvider(this.self, 23);
        this.localeProvider = Helpers.createProvider(this.self, 22);
        this.wishlistRepository = Helpers.createProvider(this.self, 20);
        this.checkoutRepository = Helpers.createProvider(this.self, 46);
        this.paymentRepository = Helpers.createProvider(this.self, 45);
        this.giftCardRepository = Helpers.createProvider(this.self, 44);
        this.voucherRepository = Helpers.createProvider(this.self, 43);
        this.orderHistoryRepository = Helpers.createProvider(this.self, 47);
        this.productRepository = Helpers.createProvider(this.self, 42);
        this.wishListItemRepository = Helpers.createProvider(this.self, 48);
        this.deliveryRepository = Helpers.createProvider(this.self, 49);
        this.stockRepository = Helpers.createProvider(this.self, 50);
        this.bagRepository = Helpers.createProvider(this.self, 51);
        this.bagService = Helpers.createProvider(this.self, 56);
        this.sizeRepository = Helpers.createProvider(this.self, 57);
        this.tradingTitleRepository = Helpers.createProvider(this.self, 55);
        this.storeRepository = Helpers.createProvider(this.self, 54);
        this.brandRepository = Helpers.createProvider(this.self, 53);
        this.addressLookupRepository = Helpers.createProvider(this.self, 52);
        this.zoneRepository = Helpers.createProvider(this.self, 59);
        this.accountRepository = Helpers.createProvider(this.self, 58);
        this.marketingRepository = Helpers.createProvider(this.self, 62);
        this.consentRepository = Helpers.createProvider(this.self, 61);
        this.trackingRepository = Helpers.createProvider(this.self, 63);
        this.creditRepository = Helpers.createProvider(this.self, 60);
        this.configCache = Helpers.createProvider(this.self, 66);
        this.remoteConfig = Helpers.createProvider(this.self, 65);
        this.activityTracker = Providers.scoped(new DependencyProvider(this.self, 64));

    }


}
