/*
 * Shows BeInspiredItem entries in a RecyclerView, using each item's type value directly as its
 * view type. submitList passes lists to an AsyncListDiffer, which compares them with
 * ZenriMexDiffCallback in the background and then applies the updates to this adapter. Item count,
 * view type and binding all read the differ's current list. onCreateViewHolder chooses a holder
 * for each type, and onBindViewHolder fills it only when the holder class matches the item class.
 * Video banner holders load their video when attached to the window and release it when detached.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import callbacks.BeInspiredCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.ZenriMexLookItemBinding
import app.databinding.ItemZenriMexTitleBinding
import app.zenrimex.listeners.LookPictureLoadListener
import logging.Logger2
import models.BeInspiredItem
import models.BeInspiredLook
import models.BeInspiredLookItem
import models.BeInspiredVideoItem
import uk.co.ralvavio.nbrownapp.Dimens
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexBindingHolder
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexHolderFactory
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexItemHolder
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexProductHolder
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ProductClickHandler
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.ZenriMexSimpleViewHolder
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders.WishlistCheckHandler
import app.ui.components.ImageTransforms
import app.ui.components.VideoBannerViewHolder

class ZenriMexAdapter(private val callback: BeInspiredCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are both BeInspiredItem.type values and view types. onCreateViewHolder and
     * ZenriMexDiffCallback match on them.
     */
    companion object {
        const val TYPE_TEXT: Int = 0
        const val TYPE_ITEM: Int = 1
        const val TYPE_VIDEO: Int = 2
    }

    /**
     * Owns the current list; a submitted list should not be changed afterwards, because the diff
     * reads it in the background.
     */
    private val differ = AsyncListDiffer(this, ZenriMexDiffCallback())

    fun submitList(list: List<BeInspiredItem>) = differ.submitList(list)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * The type is returned unchanged, so any value other than 0, 1 or 2 gets the empty holder from
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item: BeInspiredItem = differ.currentList[position]
        return item.type
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(differ.currentList[position]) {
            when {
                // Title rows only show the look's title and subtitle.
                holder is ZenriMexBindingHolder && this is BeInspiredLook -> {

                    holder.binding.titleText.text = title
                    holder.binding.descriptionText.text = subtitle

                }
                holder is ZenriMexProductHolder && this is BeInspiredLookItem -> {

                    val zenrimex = this.look
                    val lookTitle = this.title
                    // bindingAdapterPosition is -1 (NO_POSITION) while the holder has no adapter
                    // position, and that case is also excluded here.
                    if(holder.bindingAdapterPosition > 0) // Skips the first position
                    {
                        holder.binding.apply {
                            lookPosition.text = "${zenrimex.position}"
                            this.lookTitle.text = lookTitle
                            this.lookSubtitle.text = this@with.subtitle
                            lookPicture.zenriMexImageInteractionListener =
                                ZenriMexHolderFactory(holder, this@with)

                        }

                        with(holder.binding.lookPicture) {
                            val placeHolderDrawable = ImageTransforms.placeholderDrawable(context)
                            lookMainImage.setImageDrawable(placeHolderDrawable)

                            val radiusZenriMexLook = holder.itemView.context
                                .resources.getDimension(Dimens.be_inspired_corner_radius).toInt()

                            // The image URL comes from the look's fileName with the base URL
                            // added. Rounded corners use the be_inspired_corner_radius dimension,
                            // and the listener receives the picture view and the look's products.
                            Glide.with(context)
                                .load(UrlHelper.withBaseUrl(zenrimex.fileName))
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(DrawableIds.ic_error_image_not_found)
                                .placeholder(ImageTransforms.progressDrawable(context, 30f, 5f))
                                .transform(RoundedCorners(radiusZenriMexLook))
                                .listener(LookPictureLoadListener(this, zenrimex.products))
                                .into(lookMainImage)

                            // Sizes the picture from the display width. For example, a 1080 px
                            // display with margin_large of 48 px gives padding 96 and width 984,
                            // and a heightRatio of 1.25 gives height 1230. A null heightRatio
                            // makes the picture square.
                            val display =
                                (holder.itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                            val point = Point().apply { display.getSize(this) }

                            val padding =
                                (holder.itemView.context.resources.getDimension(Dimens.margin_large) * 2).toInt()
                            val width = point.x - padding
                            val ratio = zenrimex.heightRatio ?: 1.0
                            val height = width * ratio

                            val params = layoutParams
                            params.width = width
                            params.height = height.toInt()
                            // Assigning layoutParams back requests a new layout, so the new size
                            // takes effect.
                            layoutParams = params
                        }

                        with(holder.binding.carousel) {
                            val products = zenrimex.products
                            // Without a carousel title, the tab title is empty.
                            val hero = zenrimex.lookCarouselTitle ?: ""
                            // showProducts receives the look's backgroundColour and
                            // lookCarouselTitleColour values as its first two arguments.
                            val heroTitle = zenrimex.backgroundColour
                            val heroSubTitle = zenrimex.lookCarouselTitleColour
                            onProductClicked = ProductClickHandler(holder, lookTitle)
                            onWishlistClicked = WishlistCheckHandler(holder, lookTitle)
                            // Products without a productTileModel are dropped from the carousel.
                            val carouselProducts = products.mapNotNull {
                                it.productTileModel
                            }
                            tabTitle = hero
                            showProducts(heroTitle, heroSubTitle, carouselProducts)
                        }
                    }
                }

                holder is ZenriMexItemHolder && this is BeInspiredVideoItem -> {
                    if (holder.layoutPosition > 0) { // Skips the first position
                        holder.apply {
                            // The analytics source is the look's title, while the id is a fixed
                            // label. When the look has no video, bind is not called.
                            analyticsSource = this@with.zenriMex.title
                            analyticsId = "SHOP THE LOOK"
                            this@with.zenriMex.video?.let {
                                this.bind(it)
                            }
                        }
                    }
                }

                else -> {
                    // Reached when the holder type and the item type do not match; the holder is
                    // left as it was.
                    Logger2.error("Unable to bind influencer plp item as it doesn't match the expected view holder")
                }
            }
        }
    }

    /**
     * Ties video playback to window attachment, so a banner scrolled out of view releases its
     * video and loads it again on return.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoBannerViewHolder) {
            holder.loadVideo()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoBannerViewHolder) {
            holder.release()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            when {
                viewType == TYPE_TEXT -> {
                    ItemZenriMexTitleBinding.inflate(this, parent as RecyclerView).run {
                        ZenriMexBindingHolder(this)
                    }
                }
                viewType == TYPE_ITEM -> {
                    ZenriMexLookItemBinding.inflate(this, parent as RecyclerView).run {
                        ZenriMexProductHolder(this, callback)
                    }
                }
                viewType == TYPE_VIDEO -> {
                    // Inflated without attaching, because RecyclerView adds the item view itself.
                    ZenriMexItemHolder(inflate(LayoutResources.view_video_banner, parent, false))
                }
                else -> {
                    Logger2.error("unexpected item type in ZenriMexAdapter")
                    // An empty View keeps unknown types from failing here; binding such a holder
                    // then falls to the logged else branch.
                    ZenriMexSimpleViewHolder(View(parent.context))
                }
            }
        }
}
