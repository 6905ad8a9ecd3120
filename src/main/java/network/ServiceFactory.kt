/*
 * Builds a ServiceRegistry on each get(). The context and dispatchers come from their providers at
 * call time, while the remote config and CMS services come from shared accessors.
 */
package network

import android.content.Context
import dispatchers.AppDispatchers
import javax.inject.Provider
import uk.co.ralvavio.nbrownapp.ServiceRegistry
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class ServiceFactory(
    private val module: NetworkModule,
    private val contextProvider: Provider<Context>,
    private val dispatchersProvider: Provider<AppDispatchers>
) : Provider<ServiceRegistry> {
    override fun get(): ServiceRegistry = provideApiService(
        module,
        contextProvider.get(),
        dispatchersProvider.get()
    )

    companion object {
        // @JvmStatic lets Java callers invoke provideApiService on ServiceFactory itself, without
        // going through Companion.
        @JvmStatic
        fun provideApiService(
            module: NetworkModule,
            context: Context,
            dispatchers: AppDispatchers
        ): ServiceRegistry {
            return ServiceRegistry(
                context = context,
                remoteConfigService = RepositoryAccessor.repository,
                cmsService = CmsContentRepositoryProvider.getInstance(),
                coroutineDispatchers = dispatchers
            )
        }
    }
}
