package uk.co.ralvavio.nbrownapp.screens.base

import android.view.View
import app.databinding.ErrorViewBinding
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyFragment
import analytics.AnalyticsProvider
import app.model.rewards.RewardsObject as Reward
import androidx.lifecycle.ViewModelProvider
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainViewModel
import app.ui.components.BackHandlingDialog

/**
 * ActionClickListener.kt
 *
 * Click listener for the error view retry button and for the buttons of the rewards bottom sheet
 *
 */

class ActionClickListener :  View.OnClickListener {

    /**
     * Only ERROR_BOX_BUTTON is defined. Every other type value takes the rewards bottom sheet
     * branch.
     */
    enum class Type(val value: Int) {
        ERROR_BOX_BUTTON(0),

    }

    private val followLink: Boolean
    private val type: Int

    private val activity: BaseActivityForFragment?
    private val callback: Function0<Unit>?
    private val errorViewBinding: ErrorViewBinding?

    private val reward: Reward?
    private val fragment: LoyaltyFragment?
    private val dialog: BackHandlingDialog?

    constructor(
        activity: BaseActivityForFragment,
        callback: Function0<Unit>,
        errorViewBinding: ErrorViewBinding,
        followLink: Boolean,
        type: Int
    ) {
        // Error box constructor. The reward fields stay null, so this instance must use the error
        // box type.
        reward = null
        fragment = null
        dialog = null

        this.activity = activity
        this.callback = callback
        this.followLink = followLink
        this.errorViewBinding = errorViewBinding
        this.type = type
    }

    constructor(
        reward: Reward,
        fragment: LoyaltyFragment,
        dialog: BackHandlingDialog,
        followLink: Boolean,
        type: Int
    ) {
        // Rewards constructor. activity, callback and errorViewBinding stay null, so the error box
        // branch would do nothing visible.
        activity = null
        callback = null
        errorViewBinding = null

        this.reward = reward
        this.fragment = fragment
        this.dialog = dialog
        this.followLink = followLink
        this.type = type
    }

    override fun onClick(view: View) {
        when (type) {
            Type.ERROR_BOX_BUTTON.value -> {
                when {
                    followLink -> {
                        // With followLink, the loader shows before the retry callback runs.
                        (activity as? MainActivity)?.let { ViewModelProvider(it)[MainViewModel::class.java].isLoading.value = true }
                    }
                }

                callback?.invoke()
                errorViewBinding?.root?.visibility = View.GONE
            }
            else -> {
                AnalyticsProvider.getInstance().trackButtonClick(if (followLink) "Follow link" else "Go shopping")

                val link = reward?.cf_app_promotion_deeplink

                //nav to rewards page
                when {
                    // Order decides the target. An external link wins when followLink is set.
                    // Otherwise a non-empty link opens as a deep link only when the fragment is in the
                    // main activity. Anything else opens the home page.
                    followLink && link != null && link.isNotEmpty() -> {
                        //open a browser page to link
                        fragment?.openUrl(link)
                    }
                    fragment?.activity is MainActivity && link != null && link.isNotEmpty() -> {
                        //nav to rewards deep link
                        (fragment.activity as MainActivity).handleDeepLink(link)

                    }
                    else -> {
                        //go shopping i.e. open home page
                        (fragment?.activity as? MainActivity)?.showHome(null, true)

                    }
                }

                // The dialog is dismissed whichever navigation path was taken.
                dialog?.dismiss()

            }
        }
    }
}
