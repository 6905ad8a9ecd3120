/*
 * Runs the startup screen. It resets the config and content loading states, waits until all three
 * report a ready session, and then decides where to go. Intent query parameters or extras can
 * suppress intercepts or skip onboarding. Every path forward, including a missing Play Services
 * install, clears the application's pending flag and finishes this activity. Navigation goes to
 * onboarding, to a forwarding intent inside this app, or to MainActivity with any deep link or
 * push data.
 */
package uk.co.ralvavio.nbrownapp.screens.splash

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.medallia.digital.mobilesdk.MedalliaDigital
import hp.AppDispatchers
import extensions.isActivityAlive
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import `as`.OnboardingRepository
import pn.Logger
import analytics.ScreenTracker
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.onboarding.feature.OnboardingActivity
import uk.co.ralvavio.nbrownapp.StartupManager
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

class NbStartupActivity : Hilt_NbStartupActivity() {

  /**
   * This is available once super.onCreate has run, so it is read only from onCreate onward.
   */
  @Inject
  lateinit var dispatchers: AppDispatchers

  /**
   * The launcher is registered while the activity is built, because the Activity Result API
   * requires registration before the activity starts. Whatever result onboarding returns, it is
   * marked as shown and navigation continues without it.
   */
  private val onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { onboardingRepository.setOnboardingShown(); navigateNext(false) }

  /**
   * Assigned in onCreate. The launcher callback reads it only after a launch from navigateNext.
   */
  private lateinit var onboardingRepository: OnboardingRepository

  /**
   * Holds StartupManager.isSessionReady(), recomputed whenever any of its three sources changes.
   */
  val lifecycleMediator = MediatorLiveData<Boolean>()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen must be installed before super.onCreate.
    installSplashScreen()
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)

    onboardingRepository = OnboardingRepository(this)

    appConfig.state.apply {
          // Cleared before the mediator subscribes, so readiness waits for fresh values from this
          // start.
          configLoaded.value = null
    }

    // reset the loading states and observe them
    RemoteConfigRepository.instance.updateInProgress.value = null
    lifecycleMediator.addSource(appConfig.state.configLoaded) { lifecycleMediator.value = StartupManager.isSessionReady() }
    lifecycleMediator.addSource(RemoteConfigRepository.instance.updateInProgress) { lifecycleMediator.value = StartupManager.isSessionReady() }
    lifecycleMediator.addSource(CmsContentRepositoryProvider.getInstance().contentReady) { lifecycleMediator.value = StartupManager.isSessionReady() }
    // Only a true value acts. Removing the observers first makes the navigation below run at most
    // once.
    lifecycleMediator.observe(this) { finished ->
      if (finished!!) {
        lifecycleMediator.removeObservers(this)

        // suppress Medallia intercepts if requested
        val params = collectIntentParams()
        // The match is case sensitive. "yes" or "true" suppresses intercepts, but "TRUE" does not.
        val suppressMedallia = params.containsKey("suppress_medallia")
                && (params["suppress_medallia"].equals("yes", ignoreCase = false)
                || params["suppress_medallia"].equals("true", ignoreCase = false))
        if (suppressMedallia) {
          MedalliaDigital.disableIntercept()
        }

        if (RemoteConfigRepository.instance.getIconsOverrideConfig() != null) {
          RemoteConfigRepository.instance.getIconsOverrideConfig()?.run {
            loadIconFromUrl(accountIconDark, accountIconDarkFileName)
            loadIconFromUrl(accountIconLight, accountIconLightFileName)
            loadIconFromUrl(savedIconDark, savedIconDarkFileName)
            loadIconFromUrl(savedIconLight, savedIconLightFileName)
          } ?: Logger.instance.log("no new icons from firebase")
        }
        // Resets the recommended upgrade flag to not shown on each completed startup. apply()
        // writes it asynchronously.
        val pref: SharedPreferences = getSharedPreferences(
          "recommended_upgrade",
          MODE_PRIVATE
        )
        with(pref.edit()) {
          putBoolean("recommended_upgrade_shown", false)
          apply()
        }
        // show onboarding flow if enabled and relevant
        if (RemoteConfigRepository.instance.remoteConfig.getBoolean("feature_android_onboarding_enabled")) {
          // A stored true status means onboarding was already seen, so it is skipped even without
          // a bypass parameter.
          if (onboardingRepository.context.getSharedPreferences(onboardingRepository.preferencesName, MODE_PRIVATE)
              .getBoolean(onboardingRepository.statusKey, false)) {
            navigateNext(showOnboarding = false)
          } else {
            // Onboarding is shown unless bypass_onboarding is exactly "yes" or "true". For
            // example, "no" or an absent parameter shows it.
            val showOnboarding = !(params.containsKey("bypass_onboarding")
                    && (params["bypass_onboarding"].equals("yes", ignoreCase = false)
                    || params["bypass_onboarding"].equals("true", ignoreCase = false)))
            navigateNext(showOnboarding = showOnboarding)
          }
        } else {
          navigateNext(showOnboarding = false)
        }
      }
    }
    // The config refresh runs off the main thread. Its completion feeds configLoaded, which the
    // mediator above observes. The parameter map built here is discarded.
    CoroutineScope(dispatchers.default).launch {
      collectIntentParams()
      appConfig.refreshConfig()
    }
    intent.apply {
          if (hasExtra("deeplink_source") && getStringExtra("deeplink_source") == "PUSH") {
      // The event is tracked with the pushTitle extra, or an empty string when it is absent.
      ScreenTracker("DEEPLINK").trackEvent("PUSH-MESSAGE-CLICK", extras?.getString("pushTitle", "")
              ?: "")
    }}

    // Without a successful Play Services check, the user sees a toast and startup ends here.
    if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        this,
        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
      ) != ConnectionResult.SUCCESS) {
      Toast.makeText(
        this,
        R.string.services_not_found,
        Toast.LENGTH_LONG
      ).show()
      MainApplication.instance.pendingFlag = null
      finish()
    }
  }

  private fun navigateNext(showOnboarding: Boolean) {
    // The mediator callback or the onboarding result can arrive after the activity is gone. In
    // that case nothing is launched.
    if (!isActivityAlive()) {
      MainApplication.instance.pendingFlag = null
      finish()
      return
    }
    if (showOnboarding) {
      Intent(this, OnboardingActivity::class.java).apply {
              onboardingLauncher.launch(this)
      }
    } else {
      val forwardingIntent = intent.getParcelableExtra<Intent>("forwarding_intent")
      // The forwarding intent is followed only if it resolves to an activity in this app's own
      // package. Otherwise the default dispatch below runs.
      if (forwardingIntent != null && forwardingIntent.resolveActivity(packageManager)?.packageName == packageName) {

        startActivity(forwardingIntent)
        MainApplication.instance.pendingFlag = null
        finish()

      } else  {

        // detect deep link if available
        var deepLink = intent.data?.toString()

        // detect push message
        val title = intent.extras?.getString("title")
        val message = intent.extras?.getString("alert")
        // Both parts must be non-empty. For example, title "Sale" and alert "50% off" give "Sale -
        // 50% off", but an empty alert gives null.
        var pushTitle = if (title.isNullOrEmpty() || message.isNullOrEmpty()) {
          null
        } else {
          "$title - $message"
        }
        // The "c" extra is passed to MainActivity as the push message.
        val pushUrl = intent.extras?.getString("c")

        // dispatch
        val intentWithDefaults = if (deepLink != null) {
          MainActivity.createDeepLinkIntent(
            context = this,
            deepLink = deepLink,
            pushTitle = pushTitle,
            pushMessage = pushUrl )
        } else {
          MainActivity.createIntentWithDefaults(
            context = this)
        }
        // The key checkedConfig is set to true on the outgoing intent.
        intentWithDefaults.putExtra(checkedConfig, true)
        startActivity(intentWithDefaults)
        MainApplication.instance.pendingFlag = null
        finish()
      }
    }
  }

  /**
   * Collects parameters passed via the intent data or extras
   */
  private fun collectIntentParams(): HashMap<String, String> {
    // For each of the four keys, a value in the intent data's query wins over an extra of the same
    // name. For example, data "?cms_env=x" with extra cms_env "y" gives "x". Keys without a value
    // are left out of the map.
    val params = HashMap<String, String>()

    val feed = intent?.data?.getQueryParameter("feed_env") ?: intent?.getStringExtra("feed_env")
    if (feed != null) {
      params["feed_env"] = feed
    }

    val cms = intent?.data?.getQueryParameter("cms_env") ?: intent?.getStringExtra("cms_env")
    if (cms != null) {
      params["cms_env"] = cms
    }

    val bypassOnboarding = intent?.data?.getQueryParameter("bypass_onboarding") ?: intent?.getStringExtra("bypass_onboarding")
    if (bypassOnboarding != null) {
      params["bypass_onboarding"] = bypassOnboarding
    }

    val suppressMedallia = intent?.data?.getQueryParameter("suppress_medallia") ?: intent?.getStringExtra("suppress_medallia")
    suppressMedallia?.let {
      params["suppress_medallia"] = suppressMedallia
    }

    return params
  }

  companion object
}
