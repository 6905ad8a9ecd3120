package app.di

import app.config2.DebugConfigService
import app.errors.CrashReportingService
import brand.BuildConfigService
import remoteconfig.RemoteConfigService
import session.SessionManager
import storage.SharedPrefService
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

/**
 * Each get() reads all six providers again and builds a new SessionManager.
 */
class SessionManagerFactory(
    private val sharedPrefServiceProvider: ak.a_2<SharedPrefService>,
    private val remoteConfigServiceProvider: ak.a_2<RemoteConfigService>,
    private val buildConfigServiceProvider: ak.a_2<BuildConfigService>,
    private val debugConfigServiceProvider: ak.a_2<DebugConfigService>,
    private val loginRepoProvider: ak.a_2<LoginDataSource>,
    private val crashReportingServiceProvider: ak.a_2<CrashReportingService>
) : ak.a_2<SessionManager> {
    override fun get(): SessionManager = provideSessionManager(
        sharedPrefServiceProvider.get(),
        remoteConfigServiceProvider.get(),
        buildConfigServiceProvider.get(),
        debugConfigServiceProvider.get(),
        loginRepoProvider.get(),
        crashReportingServiceProvider.get()
    )

    companion object {
        @JvmStatic
        fun provideSessionManager(
            sharedPrefService: SharedPrefService,
            remoteConfigService: RemoteConfigService,
            buildConfigService: BuildConfigService,
            debugConfigService: DebugConfigService,
            loginRepo: LoginDataSource,
            crashReportingService: CrashReportingService
        ): SessionManager {
            // Arguments go in the same order as the factory's constructor parameters; keep both in
            // step with the SessionManager constructor when adding a dependency.
            return SessionManager(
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
