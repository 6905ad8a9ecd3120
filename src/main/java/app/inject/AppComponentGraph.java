/*
 * Builds a second graph on top of a ComponentAccess. Most inputs are ProviderOf adapters, each
 * pulling one value out of an AppComponent field. The rest come from ServiceModule, ContextModule,
 * CacheModule and ConfigModule. The steps build a MainRepositoryFactory, a config client and a
 * SessionControllerFactory, and all three feed ControllerFactory. Its wrapped result,
 * controllerProvider, ends the chain. The adapters read the component only inside get, so it must
 * be an AppComponent by the time a value is requested, or the cast in that adapter throws
 * ClassCastException.
 */
package app.inject;

import controller.ControllerFactory;

import config.ConfigModule;
import core.CacheModule;
import core.ContextClientWrapperFactory;
import core.MainRepositoryFactory;
import core.SessionControllerFactory;

import modules.ContextModule;
import modules.ProvideConfigClientFactory;
import modules.ProvideContextClientFactory;
import modules.ProvideContextSettingsFactory;
import modules.ProvideServiceClientFactory;
import modules.ProvideServiceHandlerFactory;
import modules.ProvideServiceOptionsFactory;
import modules.ProvideServiceSettingsFactory;
import modules.ProvideServiceStateFactory;
import modules.ProvideServiceStorageFactory;
import modules.ServiceModule;

public final class AppComponentGraph {
    public final ProviderOfNetworkClient networkClientProvider;
    public final ProviderOfTaskRunner taskRunnerProvider;
    public final ProviderOfJobScheduler jobSchedulerProvider;
    public final ProviderOfClock clockProvider;
    public final ProviderOfEventBus eventBusProvider;
    public final ak.a_2 contextClientProvider;
    public final ProviderOfApplication applicationProvider;
    public final ak.a_2 serviceClientProvider;
    public final ProviderOfCacheStore cacheStoreProvider;
    public final ProviderOfRequestQueue requestQueueProvider;
    public final ProviderOfSessionStore sessionStoreProvider;
    public final ProviderOfAuthToken authTokenProvider;
    public final ProviderOfPreferences preferencesProvider;
    public final ProvideServiceSettingsFactory serviceSettingsProvider;
    public final ProvideServiceHandlerFactory serviceHandlerProvider;
    public final ProvideServiceStateFactory serviceStateProvider;
    public final ProvideServiceStorageFactory serviceStorageProvider;
    public final ie.c_2 cacheModuleInstance;
    public final ProviderOfExecutor executorProvider;
    public final ak.a_2 mainRepositoryProvider;
    public final ProviderOfConfig configProvider;
    public final ProvideServiceOptionsFactory serviceOptionsProvider;
    public final ie.c_2 configModuleInstance;
    public final ProviderOfDataSource dataSourceProvider;
    public final ProviderOfLogger loggerProvider;
    public final SessionControllerFactory sessionControllerFactory;
    public final ak.a_2 controllerProvider;

    // The last parameter only selects this constructor from outside the class.
    public AppComponentGraph(
        ServiceModule serviceModule,
        ContextModule contextModule,
        ComponentAccess component,
        CacheModule cacheModule,
        ConfigModule configModule,
        ComponentBuilderBase base
    ) {
        this(serviceModule, contextModule, component, cacheModule, configModule);
    }

    private AppComponentGraph(
        ServiceModule serviceModule,
        ContextModule contextModule,
        ComponentAccess component,
        CacheModule cacheModule,
        ConfigModule configModule
    ) {
        // Each adapter here only stores component. Nothing is read from it until get is called, so
        // the order among these adapter lines does not matter.
        networkClientProvider = new ProviderOfNetworkClient(component);
        taskRunnerProvider = new ProviderOfTaskRunner(component);
        jobSchedulerProvider = new ProviderOfJobScheduler(component);
        clockProvider = new ProviderOfClock(component);
        eventBusProvider = new ProviderOfEventBus(component);
        // The first link of a three-step chain: context settings feed the context client, which
        // feeds the wrapper stored in contextClientProvider.
        ProvideContextSettingsFactory contextSettingsFactory = new ProvideContextSettingsFactory(contextModule);
        // Takes eventBusProvider, so the event-bus adapter must be built before this line.
        ak.a_2 contextClientServiceProvider = ie.a_2.a(new ProvideContextClientFactory(contextModule, eventBusProvider, contextSettingsFactory));
        contextClientProvider = ie.a_2.a(new ContextClientWrapperFactory(contextClientServiceProvider));
        applicationProvider = new ProviderOfApplication(component);
        ProviderOfFileStore fileStoreProvider = new ProviderOfFileStore(component);
        // Needs contextClientProvider and applicationProvider from earlier steps. It also takes a
        // local adapter whose get casts the AppComponent gsonProvider value to ApplicationStore.
        serviceClientProvider = ie.a_2.a(new ProvideServiceClientFactory(serviceModule, contextClientProvider, applicationProvider, fileStoreProvider));
        cacheStoreProvider = new ProviderOfCacheStore(component);
        requestQueueProvider = new ProviderOfRequestQueue(component);
        sessionStoreProvider = new ProviderOfSessionStore(component);
        authTokenProvider = new ProviderOfAuthToken(component);
        preferencesProvider = new ProviderOfPreferences(component);
        // Shared by serviceHandlerProvider and serviceStorageProvider, so it is built before both
        // of them.
        serviceSettingsProvider = new ProvideServiceSettingsFactory(serviceModule);
        serviceHandlerProvider = new ProvideServiceHandlerFactory(serviceModule, serviceSettingsProvider);
        serviceStateProvider = new ProvideServiceStateFactory(serviceModule);
        ProviderOfDatabase databaseProvider = new ProviderOfDatabase(component);
        // Combines the shared settings with a local adapter that casts the AppComponent
        // queueFactory value to Database.
        serviceStorageProvider = new ProvideServiceStorageFactory(serviceModule, serviceSettingsProvider, databaseProvider);
        // The two modules go through ie.c_2.a rather than ie.a_2.a; configModule gets the same
        // treatment further down.
        cacheModuleInstance = ie.c_2.a(cacheModule);
        executorProvider = new ProviderOfExecutor(component);
        // Takes fifteen inputs, which must stay in the order the MainRepositoryFactory constructor
        // declares. All of them are fields assigned above, so this step must come after them.
        mainRepositoryProvider = ie.a_2.a(new MainRepositoryFactory(
            networkClientProvider,
            taskRunnerProvider,
            jobSchedulerProvider,
            clockProvider,
            serviceClientProvider,
            cacheStoreProvider,
            requestQueueProvider,
            sessionStoreProvider,
            authTokenProvider,
            preferencesProvider,
            serviceHandlerProvider,
            serviceStateProvider,
            serviceStorageProvider,
            cacheModuleInstance,
            executorProvider
        ));
        configProvider = new ProviderOfConfig(component);
        serviceOptionsProvider = new ProvideServiceOptionsFactory(serviceModule);
        configModuleInstance = ie.c_2.a(configModule);
        dataSourceProvider = new ProviderOfDataSource(component);
        loggerProvider = new ProviderOfLogger(component);
        // Kept local: the config client is consumed only by sessionControllerFactory and is not
        // stored as a field.
        ak.a_2 configClientProvider = ie.a_2.a(new ProvideConfigClientFactory(
            serviceOptionsProvider,
            configModuleInstance,
            dataSourceProvider,
            serviceStateProvider,
            clockProvider,
            loggerProvider,
            executorProvider
        ));
        // Stored without the ie.a_2.a wrapper. It then becomes one of the inputs to
        // controllerProvider below.
        sessionControllerFactory = new SessionControllerFactory(
            sessionStoreProvider,
            clockProvider,
            requestQueueProvider,
            authTokenProvider,
            jobSchedulerProvider,
            preferencesProvider,
            configClientProvider,
            serviceStorageProvider
        );
        // Built right before use; ControllerFactory is its only consumer.
        ProviderOfMainExecutor mainExecutorProvider = new ProviderOfMainExecutor(component);
        controllerProvider = ie.a_2.a(new ControllerFactory(
            mainRepositoryProvider,
            configProvider,
            serviceStorageProvider,
            serviceStateProvider,
            sessionControllerFactory,
            loggerProvider,
            mainExecutorProvider
        ));
    }
}
