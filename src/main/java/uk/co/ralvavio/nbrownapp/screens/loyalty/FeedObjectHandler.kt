/*
 * Handles a one-shot claim-reward result. It ends the loading state, then either reports an error
 * through the fragment or copies the returned coupon code to the clipboard.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import ui.message.Event
import redemption.RedemptionStatus
import app.model.rewards.DoClaimRewardResponse
import uk.co.ralvavio.nbrownapp.StringResources

class FeedObjectHandler(private val fragment: LoyaltyFragment) : (Event<DoClaimRewardResponse>) -> Unit {
    override fun invoke(event: Event<DoClaimRewardResponse>) {
        event.getContentIfNotHandled()?.let { response ->
            fragment.viewModel.loadingLiveData.value = Event(false)
            // A top-level error code or message takes priority over any coupon in the response.
            if (response.errorCode != null || response.errorMsg != null) {
                fragment.showError(response.errorMsg, response.errorCode)
            } else {
                // A null or empty coupon code means the claim failed, so the nested error object
                // is shown.
                when (response.coupon?.code) {
                    null,
                    "" -> {
                        fragment.showError(response.error?.message, response.error?.code?.toInt())
                    }
                    else -> {
                        when(response.coupon?.status){
                            // An already redeemed coupon is reported with code -1 instead of being
                            // copied.
                            RedemptionStatus.REDEEMED.value -> {
                                fragment.showError(fragment.getString(StringResources.rewards_redeemed_already),-1)
                            }else -> {
                                fragment.copyToClipboard(response.coupon!!.code!!)
                            }
                        }

                    }
                }
            }
        }
    }
}
