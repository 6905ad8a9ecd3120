package uk.co.ralvavio.nbrownapp

import android.content.Context
import dispatchers.AppDispatchers
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

/**
 * The app-wide services one object hands out together: the remote config, the CMS content and the
 * dispatchers, with the application context.
 */
class ServiceRegistry(
    val context: Context,
    val remoteConfigService: RemoteConfigRepository,
    val cmsService: CmsContentRepository,
    val coroutineDispatchers: AppDispatchers,
)
