/*
 * Wires an AttestationManager from six dependencies: the AttestationStore, remote config, build
 * config, debug config, login data source and crash reporting. The factory keeps no state of its
 * own. provideSessionManager only forwards its arguments to the AttestationManager constructor.
 */
package app.di

import app.config2.DebugConfigService
import app.errors.CrashReportingService
import brand.BuildConfigService
import remoteconfig.RemoteConfigService
import attestation.AttestationManager
import storage.AttestationStore
import javax.inject.Provider
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

/**
 * Each get() reads all six providers again and builds a new AttestationManager.
 */
class SessionManagerFactory(
    private val sharedPrefServiceProvider: Provider<AttestationStore>,
    private val remoteConfigServiceProvider: Provider<RemoteConfigService>,
    private val buildConfigServiceProvider: Provider<BuildConfigService>,
    private val debugConfigServiceProvider: Provider<DebugConfigService>,
    private val loginRepoProvider: Provider<LoginDataSource>,
    private val crashReportingServiceProvider: Provider<CrashReportingService>
) : Provider<AttestationManager> {
    /**
     * Providers are read in declaration order. Whether managers share dependencies depends on
     * those providers: one that returns a new instance each time gives every AttestationManager
     * its own.
     */
    override fun get(): AttestationManager = provideSessionManager(
        sharedPrefServiceProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get(),
        loginRepoProvider.get(),
        crashReportingServiceProvider.get()
    )

    companion object {
        // @JvmStatic makes provideSessionManager a static method on SessionManagerFactory for Java
        // callers, alongside the companion-object route.
        @JvmStatic
        fun provideSessionManager(
            sharedPrefService: AttestationStore,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService,
            loginRepo: LoginDataSource,
            crashReportingService: CrashReportingService
        ): AttestationManager {
            // Arguments go in the same order as the factory's constructor parameters; keep both in
            // step with the AttestationManager constructor when adding a dependency.
            return AttestationManager(
                sharedPrefService,
                remoteConfigService,
                buildConfigService,
                debugConfigService,
                loginRepo,
                crashReportingService
            )
        }
    }
}
