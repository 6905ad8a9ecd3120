/*
 * Builds the application-wide object graph from eleven module instances. Each constructor step
 * passes a factory to ie.a_2.a and stores the result. Later steps take earlier results as inputs,
 * so the statement order is the dependency order. The public fields are read by the ProviderOf
 * classes in this package. Each of those casts a ComponentAccess back to AppComponent and calls
 * get on one field. Two modules are kept as they are instead of being wrapped.
 */
package app.inject;

import core.ApplicationStoreFactory;
import core.AuthTokenFactory;
import core.RequestQueueFactory;
import core.SchedulerFactory;
import core.SessionStoreFactory;

import modules.ApiModule;
import modules.AuthModule;
import modules.ClockModule;
import modules.CryptoModule;
import modules.EventBusModule;
import modules.EventModule;
import modules.FileModule;
import modules.JobModule;
import modules.ProvideApplicationFactory;
import modules.ProvideAuthLoggerFactory;
import modules.ProvideCacheStoreFactory;
import modules.ProvideConfigStoreFactory;
import modules.ProvideCryptoStoreFactory;
import modules.ProvideDataSourceFactory;
import modules.ProvideDatabaseFactory;
import modules.ProvideEventBusFactory;
import modules.ProvideEventBusOptionsFactory;
import modules.ProvideExecutorFactory;
import modules.ProvideFileLoggerFactory;
import modules.ProvideFileStoreFactory;
import modules.ProvideJobContextFactory;
import modules.ProvideMainExecutorFactory;
import modules.ProvideQueueFactory;
import modules.ProvideSessionCacheFactory;
import modules.ProvideSessionFactory;
import modules.ProvideSessionTokenFactory;
import modules.ProvideStoreOptionsFactory;
import modules.ProvideStoreResourcesFactory;
import modules.ProvideStoreSourceFactory;
import modules.QueueModule;
import modules.SessionModule;
import modules.StoreModule;

import support.SingletonFactory;

public final class AppComponent implements ComponentAccess {
    public final JobModule scopeHolder;
    /**
     * Read by ProviderOfPreferences, which passes it to SerializerFactory.provide on every get
     * call.
     */
    public final EventModule appScope;
    /**
     * ProviderOfApplication casts this provider's value to Application. It is also an input to six
     * later factories, so it must be assigned before all of them.
     */
    public final ak.a_2 sharedPrefsProvider;
    public final ak.a_2 gsonProvider;
    public final ak.a_2 okHttpProvider;
    public final ak.a_2 retrofitBuilderProvider;
    public final ak.a_2 resourcesProvider;
    public final ak.a_2 networkInfoProvider;
    public final ak.a_2 dispatcherFactory;
    public final ak.a_2 loggerFactory;
    public final ak.a_2 clockFactory;
    public final ak.a_2 databaseProvider;
    public final ak.a_2 storeFactory;
    public final ak.a_2 queueFactory;
    public final ak.a_2 cacheFactory;
    public final ProvideJobContextFactory appContextProvider;
    public final ak.a_2 repositoryFactory;
    public final ak.a_2 cryptoFactory;
    public final ak.a_2 fileFactory;
    public final ak.a_2 analyticsFactory;
    public final ak.a_2 mainExecutorFactory;
    public final ak.a_2 executorFactory;

    // The last parameter only selects this constructor from outside the class.
    public AppComponent(
        EventBusModule serviceModule,
        StoreModule storeModule,
        ApiModule apiModule,
        AuthModule authModule,
        FileModule fileModule,
        CryptoModule cryptoModule,
        SessionModule sessionModule,
        JobModule jobModule,
        EventModule eventModule,
        ClockModule clockModule,
        QueueModule queueModule,
        ServiceRegistry registry
    ) {
        // Forwards every module in the same order to the private constructor; the registry is not
        // passed on.
        this(serviceModule, storeModule, apiModule, authModule, fileModule, cryptoModule, sessionModule, jobModule,
                eventModule, clockModule, queueModule);
    }

    private AppComponent(
        EventBusModule serviceModule,
        StoreModule storeModule,
        ApiModule apiModule,
        AuthModule authModule,
        FileModule fileModule,
        CryptoModule cryptoModule,
        SessionModule sessionModule,
        JobModule jobModule,
        EventModule eventModule,
        ClockModule clockModule,
        QueueModule queueModule
    ) {
        scopeHolder = jobModule;
        appScope = eventModule;
        sharedPrefsProvider = ie.a_2.a(new ProvideApplicationFactory(apiModule));
        gsonProvider = ie.a_2.a(new ApplicationStoreFactory(sharedPrefsProvider));
        // Kept local: the options only feed the next step, which builds the value
        // ProviderOfEventBus casts to EventBus.
        ak.a_2 eventBusOptionsProvider = ie.a_2.a(new ProvideEventBusOptionsFactory(serviceModule));
        okHttpProvider = ie.a_2.a(new ProvideEventBusFactory(serviceModule, eventBusOptionsProvider));
        retrofitBuilderProvider = ie.a_2.a(new ProvideStoreSourceFactory(storeModule));
        resourcesProvider = ie.a_2.a(new ProvideStoreResourcesFactory(storeModule));
        ak.a_2 storeOptionsProvider = ie.a_2.a(new ProvideStoreOptionsFactory(storeModule));
        // Combines the three store-module providers built on the lines just above, so those lines
        // must stay before this one.
        networkInfoProvider = ie.a_2.a(new RequestQueueFactory(retrofitBuilderProvider, resourcesProvider, storeOptionsProvider));
        dispatcherFactory = ie.a_2.a(new ProvideAuthLoggerFactory(authModule, sharedPrefsProvider));
        loggerFactory = ie.a_2.a(new ProvideFileLoggerFactory(fileModule));
        clockFactory = ie.a_2.a(new ProvideFileStoreFactory(fileModule));
        // ProviderOfDataSource casts this value to DataSource, and the next step takes it as an
        // input.
        databaseProvider = ie.a_2.a(new ProvideDataSourceFactory(clockModule));
        storeFactory = ie.a_2.a(new ProvideCacheStoreFactory(cryptoModule, databaseProvider));
        ie.a_2.a(new ProvideCryptoStoreFactory(cryptoModule, storeFactory));
        queueFactory = ie.a_2.a(new ProvideDatabaseFactory(clockModule));
        cacheFactory = ie.a_2.a(new ProvideSessionCacheFactory(sessionModule, sharedPrefsProvider));
        // Unlike the other steps, this factory is stored without the ie.a_2.a wrapper. It is
        // shared by SchedulerFactory and AuthTokenFactory.
        appContextProvider = new ProvideJobContextFactory(jobModule);
        // Needs cacheFactory and appContextProvider from the two preceding steps.
        // ProviderOfJobScheduler casts the value to Scheduler.
        repositoryFactory = ie.a_2.a(new SchedulerFactory(cacheFactory, sharedPrefsProvider, appContextProvider));
        ak.a_2 sessionProvider = ie.a_2.a(new ProvideSessionFactory(sessionModule, sharedPrefsProvider));
        cryptoFactory = ie.a_2.a(new SessionStoreFactory(sessionProvider));
        ie.a_2.a(SingletonFactory.INSTANCE);
        ak.a_2 sessionTokenProvider = ie.a_2.a(new ProvideSessionTokenFactory(sessionModule, sharedPrefsProvider));
        // Built from the local session-token provider and appContextProvider. ProviderOfAuthToken
        // casts the value to AuthToken.
        fileFactory = ie.a_2.a(new AuthTokenFactory(sessionTokenProvider, appContextProvider));
        ak.a_2 queueProvider = ie.a_2.a(new ProvideQueueFactory(queueModule));
        // Combines apiModule with the local queue provider. ProviderOfLogger casts the value to
        // ConfigStore.
        analyticsFactory = ie.a_2.a(new ProvideConfigStoreFactory(apiModule, queueProvider));
        // This step and the next both come from queueModule. They are read by
        // ProviderOfMainExecutor and ProviderOfExecutor, and each casts its value to Executor.
        mainExecutorFactory = ie.a_2.a(new ProvideMainExecutorFactory(queueModule));
        executorFactory = ie.a_2.a(new ProvideExecutorFactory(queueModule));
    }
}
