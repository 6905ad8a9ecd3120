/*
 * Adds screen-level helpers on top of BaseActivity for activities that host fragments through
 * navController: handling of API failures, snackbars, and toolbar navigation chosen by route.
 * Every snackbar path shows only while the activity is alive and AppFlags.enabled is false, and
 * each one is anchored on getContentView. setupToolbarForCurrentScreen needs initNavHost to have
 * set navController first.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import extensions.isActivityAlive
import ui.message.ApiFailObject
import ui.message.SnackbarMessage
import app.ui.components.SnackbarHelper
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.AppFlags
import uk.co.ralvavio.nbrownapp.helpers.BagMessage
import uk.co.ralvavio.nbrownapp.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.network.repositories.RemoteConfigRepository
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivityForFragment : BaseActivity() {
    var pendingFlag = false
    /**
     * Fetched once, when the activity object is constructed.
     */
    val repository: RemoteConfigRepository = RemoteConfigRepository.getRepository()

    fun handleApiFailure(apiFailObject: ApiFailObject) {
        // closePageWhenCancel takes precedence over backWhenCancel; when neither flag is set,
        // nothing happens.
        if (apiFailObject.closePageWhenCancel) {
            finish()
        } else if (apiFailObject.backWhenCancel) {
            onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * The duration is fixed to short here, and actionText and function are passed to
         * SnackbarHelper as the optional action.
         */
        fun showSnackbar(activity: MainActivity, snackMessage: String, actionText: String?, function: (() -> Unit)?) {
            if (activity.isActivityAlive() && !AppFlags.enabled) {
                SnackbarHelper(activity.getContentView(), snackMessage, Snackbar.LENGTH_SHORT, actionText, function).show()
            }
        }

        @JvmStatic
        fun showSnackbarEnum(
            activity: MainActivity, snackMessageEnum: BagMessage, duration: Int = -1,
            function: (() -> Unit)? = null
        ) {
            if (activity.isActivityAlive() && !AppFlags.enabled) {
                val message = TextOrResource(snackMessageEnum.messageString).resolve(activity)
                val actionHint = TextOrResource(snackMessageEnum.actionHint).resolve(activity)
                SnackbarHelper(activity.getContentView(), message, duration, actionHint, function).show()
            }
        }
    }

    fun showSnackbarMessage(duration: Int, snackbarMessage: String) {
        if (isActivityAlive() && !AppFlags.enabled) {
            SnackbarHelper(getContentView(), snackbarMessage, duration).show()
        }
    }

    fun showSnackbarFromResult(snackbarMessage: SnackbarMessage) {
        if (isActivityAlive() && !AppFlags.enabled) {
            SnackbarHelper(getContentView(), snackbarMessage.textResource.resolve(this), snackbarMessage.length).show()
        }
    }

    fun setupToolbarForCurrentScreen() {
        val route = navController.currentDestination?.route ?: ""
        // Confirmation routes get a close icon with BackClickListener given 0 rather than the 1
        // that setBackArrowNavigation uses. The delivery route gets no navigation icon, and every
        // other route, including "" when there is no destination, gets the back arrow.
        if (route == NavDestination.CHECKOUT_ORDER_CONFIRMATION.asString() ||
            route == NavDestination.MAKE_A_PAYMENT_CONFIRMATION.asString()
        ) {
            val toolbar = findViewById<Toolbar?>(R.id.toolbar)
            toolbar?.setNavigationIcon(R.drawable.ic_close_black)
            toolbar?.navigationContentDescription = getString(R.string.close)
            toolbar?.setNavigationOnClickListener(BackClickListener(this, 0))
        } else if (route == NavDestination.CHECKOUT_DELIVERY.asString()) {
            clearNavigationIcon()
        } else {
            setBackArrowNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
