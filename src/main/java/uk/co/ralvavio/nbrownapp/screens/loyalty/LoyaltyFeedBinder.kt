/*
 * Opens a bottom sheet for a tapped loyalty feed item and picks its layout by the item's type.
 * Rewards get a freshly inflated sheet with an expiry date and call-to-action buttons.
 * Competitions reuse the fragment's own binding and show either a thanks message or the enter
 * button. Both kinds log a screen view first, and any other type is only logged as an error.
 * Content is bound only if the controller has a dialog after the sheet is shown.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsProvider
import app.clicks.ClickActionListener
import app.databinding.LoyaltyRewardsBottomSheetBinding
import app.loyalty2.LoyaltyObject
import app.model.rewards.CompetitionObject
import app.model.rewards.RewardsObject as Reward
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.screens.base.ActionClickListener
import logging.Logger2

class LoyaltyFeedBinder(private val fragment: LoyaltyFragment) : (LoyaltyObject) -> Unit {
    override fun invoke(loyaltyObject: LoyaltyObject){
        val item = loyaltyObject.dorranoFeedObject
        val bottomSheetController = fragment.bottomSheetController

        when(item){
            is Reward -> {
                // Reward and competition opens report the same screen name, with the item title,
                // or an empty string, as the detail.
                AnalyticsProvider.getInstance().trackScreenView(
                    "Loyalty",
                    loyaltyObject.title ?: ""
                )

                // A new binding is inflated on every open, unlike the competition branch, which
                // reuses one held by the fragment.
                val binding = LoyaltyRewardsBottomSheetBinding.inflate(LayoutInflater.from(fragment.context))

                bottomSheetController.showBottomSheet(
                    popupBinding = binding,
                    context = fragment.requireContext()
                )

                // The binding below runs only if the controller exposes a dialog after the show
                // call.
                bottomSheetController.dialog?.run {

                    val type = item.type
                    // Custom rewards follow a link instead of offering a promo code, which changes
                    // both the right button text and the left container.
                    val isCustom = type == "custom"

                    binding.tvRewardTitle.text = item.title
                    // Each section passes its heading view and its body view to the fragment's
                    // shared helper.
                    LoyaltyFragment.bindLinkText(
                        binding.tvRewardsDescriptionTitle,
                        binding.tvRewardsDescription,
                        item.description
                    )

                    LoyaltyFragment.bindLinkText(
                        binding.tvRewardsInstructionsTitle,
                        binding.tvRewardsInstructions,
                        item.instructions
                    )

                    LoyaltyFragment.bindLinkText(
                        binding.tvRewardsTermsTitle,
                        binding.tvRewardsTerms,
                        item.terms
                    )

                    item.ends_at.let { ends ->
                        if (ends.isNullOrEmpty()){
                            binding.tvRewardsExpiresDate.visibility = View.GONE
                            binding.tvRewardsExpires.visibility = View.GONE
                        } else {
                            // The input carries a time and a zone name after the date, and parsing
                            // to LocalDate keeps only the day.
                            val date = LocalDate.parse(
                                ends,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssz")
                            )

                            // Ordinal suffix for the day of the month
                            val dayOfMonth = date.dayOfMonth
                            // Days 11 to 13 take 'th' even though they end in 1 to 3. Otherwise
                            // the last digit picks the suffix, so 21 gives 21st, 22 gives 22nd and
                            // 13 gives 13th.
                            val formatter = when (dayOfMonth) {
                                in 11..13 -> DateTimeFormatter.ofPattern("EEE d'th' MMM yyyy")
                                else -> when (dayOfMonth % 10) {
                                    1 -> DateTimeFormatter.ofPattern("EEE d'st' MMM yyyy")
                                    2 -> DateTimeFormatter.ofPattern("EEE d'nd' MMM yyyy")
                                    3 -> DateTimeFormatter.ofPattern("EEE d'rd' MMM yyyy")
                                    else -> DateTimeFormatter.ofPattern("EEE d'th' MMM yyyy")
                                }
                            }

                            binding.tvRewardsExpiresDate.text = date.format(formatter)
                        }

                    }

                    binding.includeRewardsButtons.rightCtaButton.apply {
                        text = fragment.getString(
                            if (isCustom) StringResources.rewards_follow_link else StringResources.rewards_shop_now
                        )

                        // The listener is handed the reward, the fragment, the open dialog and the
                        // custom flag, along with the constant 1.
                        setOnClickListener(
                            ActionClickListener(
                                item,
                                fragment,
                                this@run,
                                isCustom,
                                1
                            )
                        )
                    }

                    binding.includeRewardsButtons.leftCtaContainer.run{

                        // Only non-custom rewards show the promo-code container, whose copy-code
                        // action passes 20 and the reward to the click listener.
                        if(!isCustom){
                            visibility = View.VISIBLE
                            binding.includeRewardsButtons.leftBlurbText.text = fragment.getString(StringResources.rewards_get_promo_code)
                            binding.includeRewardsButtons.leftCtaText.apply {
                                text = fragment.getString(StringResources.copy_code)
                                setOnClickListener(ClickActionListener(fragment, 20, item))
                            }
                        } else {
                            visibility = View.GONE
                        }

                    }
                }
            }
            is CompetitionObject -> {
                AnalyticsProvider.getInstance().trackScreenView(
                    "Loyalty",
                    loyaltyObject.title ?: ""
                )

                // This binding is shared across opens, so text and visibility set on an earlier
                // open remain unless reset here.
                val binding = fragment.competitionBottomSheetBinding

                bottomSheetController.showBottomSheet(
                    popupBinding = binding,
                    context = fragment.requireContext()
                )

                bottomSheetController.dialog?.run {
                    binding.tvCompetitionTitle.text = item.title

                    LoyaltyFragment.bindLinkText(
                        binding.tvCompetitionDescriptionTitle,
                        binding.tvCompetitionDescription,
                        item.description
                    )

                    LoyaltyFragment.bindLinkText(
                        binding.tvCompetitionTermsTitle,
                        binding.tvCompetitionTerms,
                        item.terms
                    )


                    // A completed entry shows the thanks message. Otherwise the thanks text is
                    // cleared and the enter button is made visible again.
                    if (item.progress?.is_completed == true){
                        fragment.showThanksMessage()
                    } else {
                        binding.thanksForEntering.message = null
                        binding.btnEnterCompetition.visibility = View.VISIBLE
                    }

                    // The enter listener is attached in both cases and carries the competition and
                    // the constant 19.
                    binding.btnEnterCompetition.setOnClickListener(
                        ClickActionListener(
                            item,
                            19,
                            fragment
                        )
                    )
                }
            }
            else -> Logger2.error("Unexpected dorranoFeedObject, only rewards and competitions are handled")
        }
    }
}
