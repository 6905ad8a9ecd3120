/*
 * Bundles what a URL web view screen needs: a navigator, analytics, the remote config repository
 * and a home page URL. Defaults come from shared singletons, so callers usually pass only the
 * navigator and analytics instance.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import analytics.AnalyticsProvider
import analytics.FirebaseTracker
import app.config.ConfigSingletonHolder
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.ralvavio.nbrownapp.navigation.AppNavigator
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository

class UrlWebViewConfig(
    val navigator: AppNavigator,
    firebaseAnalytics: FirebaseAnalytics,
    val nbFirebaseAnalytics: FirebaseTracker = AnalyticsProvider.getInstance(),
    val firebaseRepository: RemoteConfigRepository = RemoteConfigRepository.repository,
    val homePageUrl: String = ConfigSingletonHolder.getSharedInstance()
        .getBaseUrl(true)
)
