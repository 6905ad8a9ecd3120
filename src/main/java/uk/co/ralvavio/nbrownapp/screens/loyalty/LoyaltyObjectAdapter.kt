/*
 * Maps each LoyaltyObject to a row in the loyalty RecyclerView. Its itemType's viewType decides
 * the row type, and createLoyaltyViewHolder builds the matching holder. Each holder then binds its
 * item through LoyaltyViewHolder.bind. The four constructor callbacks are passed only to the
 * holder types that use them: URL clicks to action buttons, the close callback to the welcome
 * message, the listener to the need-a-hand carousel, and the item callback to DORRANO_OBJECT rows.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallToActionBinding
import app.databinding.LoyaltyCarouselBinding
import app.databinding.LoyaltyDetailBinding
import app.databinding.LoyaltyFeedItemBinding
import app.databinding.LoyaltyImageViewBinding
import app.databinding.LoyaltyLogoBinding
import app.databinding.LoyaltyMessageBinding
import app.databinding.LoyaltySubtitleBinding
import app.databinding.LoyaltyTitleBinding
import app.loyalty2.ComponentType
import app.loyalty2.LoyaltyObject
import logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyNeedAHandCarouselView
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.CarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.FooterTextViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.ImageViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LoyaltyUrlViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.LoyaltyViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.NeedAHandCarouselViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.DorranoObjectViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.OptOutViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.ParagraphViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.PresentViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.RelativeImageViewHolder
import uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders.WelcomeViewHolder

class LoyaltyObjectAdapter(
    val onUrlClick: (url: String) -> Unit,
    val onWelcomeToPerksClosed: () -> Unit,
    val needAHandCarouselClickHandler: LoyaltyListener,
    val onDorranoObjectClicked: (LoyaltyObject) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list redraws nothing by itself; a notify call on the adapter must follow any
     * assignment.
     */
    var items: List<LoyaltyObject> = listOf()

    /**
     * The returned viewType is fed straight back into createLoyaltyViewHolder, and a position
     * outside items throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType.viewType
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createLoyaltyViewHolder(parent, viewType)
    }

    /**
     * The cast always holds, because every holder comes from createLoyaltyViewHolder, which
     * returns LoyaltyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LoyaltyViewHolder).bind(items[position])
    }

    private fun createLoyaltyViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Branches are matched in order. The parent cast works because RecyclerView passes itself
        // as the parent here.
        return when (viewType) {
            ComponentType.BOLD_TEXT.viewType -> FooterTextViewHolder(
                LoyaltyTitleBinding.inflate(inflater, parent as RecyclerView)
            )

            ComponentType.TEXT.viewType -> ParagraphViewHolder(
                LoyaltySubtitleBinding.inflate(inflater, parent as RecyclerView)
            )

            ComponentType.LOGO.viewType -> RelativeImageViewHolder(
                LoyaltyLogoBinding.inflate(inflater, parent as RecyclerView)
            )

            ComponentType.IMAGE.viewType -> ImageViewHolder(
                LoyaltyImageViewBinding.inflate(inflater, parent as RecyclerView)
            )

            ComponentType.DETAIL.viewType -> PresentViewHolder(
                LoyaltyDetailBinding.inflate(inflater, parent as RecyclerView)
            )

            // Inflated with attachToRoot false and then bound, because RecyclerView adds item
            // views itself.
            ComponentType.ACTION_BUTTON.viewType -> LoyaltyUrlViewHolder(
                CallToActionBinding.bind(
                    inflater.inflate(
                        LayoutResources.item_cta_btn,
                        parent,
                        false,
                    )
                ),
                onUrlClick,
            )


            // The carousel holders wrap views built in code rather than inflated layouts.
            ComponentType.CAROUSEL.viewType -> CarouselViewHolder(
                LoyaltyCarouselBinding.bind(
                    LoyaltyImageCarouselView(parent.context)
                )
            )

            ComponentType.WELCOME_MESSAGE.viewType -> WelcomeViewHolder(
                LoyaltyMessageBinding.inflate(inflater, parent as RecyclerView),
                onWelcomeToPerksClosed,
            )

            ComponentType.OPT_OUT_MESSAGE.viewType -> OptOutViewHolder(
                LoyaltyMessageBinding.inflate(inflater, parent as RecyclerView)
            )

            ComponentType.NEED_A_HAND_CAROUSEL.viewType -> NeedAHandCarouselViewHolder(
                LoyaltyNeedAHandCarouselView(
                    parent.context,
                    needAHandCarouselClickHandler = needAHandCarouselClickHandler,
                )
            )

            ComponentType.DORRANO_OBJECT.viewType -> DorranoObjectViewHolder(
                LoyaltyFeedItemBinding.inflate(inflater, parent as RecyclerView),
                onDorranoObjectClicked,
            )

            else -> {
                // An unknown type is logged and rendered as BOLD_TEXT. The recursion goes only one
                // level deep, because BOLD_TEXT matches the first branch.
                Logger2.d("Unexpected view type for LoyaltyObject")
                createLoyaltyViewHolder(parent, ComponentType.BOLD_TEXT.viewType)
            }
        }
    }

}
