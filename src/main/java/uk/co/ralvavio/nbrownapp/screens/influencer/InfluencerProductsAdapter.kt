/*
 * Shows a mixed influencer list of products, quotes, banners, titles, image carousels and images.
 * Items reach the adapter through differ, and each item's type picks the holder created in
 * onCreateViewHolder. onBindViewHolder fills that holder only when the holder and item classes
 * form one of its expected pairs. Product taps and wishlist taps are forwarded from the product
 * cards to the two constructor callbacks.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import app.config.AnalyticsEventData
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.InfluencerAssetBinding
import app.databinding.InfluencerAssetTitleBinding
import app.databinding.InfluencerParagraphItemBinding
import app.databinding.InfluencerSingleImageBinding
import app.databinding.ItemInfluencerQuoteBinding
import app.databinding.ProductFooterBinding
import app.databinding.ProductTileBinding
import logging.Logger
import app.productlist.Product2
import app.productlist.ProductCardBinder
import app.productlist.ProductFooterViewHolder

import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselItem
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

internal class InfluencerProductsAdapter(
	private val onProductClickListener: (sku: String, name: String, price: Float) -> Unit,
	private val onWishlistClickListener: Function5<String, String, Number, AnalyticsEventData, String?, Any?>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * View type codes, matched against each item's type; ImageCarouselItem, for example, reports
	 * 0x5. Code 0x7 creates a ProductItemViewHolder, which is bound from a TextItem. Code 0x6
	 * creates a PromoViewHolder, which is bound from an ImageItem.
	 */
	private companion object {
		const val PRODUCT = 0x1
		const val TILE_QUOTE_TYPE: Int = 0x2
		const val TILE_BANNER_TYPE: Int = 0x3
		const val TILE_TITLE_TYPE: Int = 0x4
		const val TILE_IMAGE_CAROUSEL: Int = 0x5
		const val TILE_PROMO_BANNER: Int = 0x7
		const val TILE_PRODUCT_TITLE: Int = 0x6
		const val PRODUCT_FOOTER: Int = 0x8
	}

	/**
	 * Callers submit lists through this differ, which compares them off the main thread using
	 * InfluencerItemDiffCallback. Its currentList is what the adapter counts, types and binds.
	 */
	val differ = AsyncListDiffer(this, InfluencerItemDiffCallback())

	override fun getItemCount(): Int {
		return differ.currentList.size
	}

	override fun getItemViewType(position: Int): Int {
		return differ.currentList[position].type
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

		val item = differ.currentList[position]

		// A holder and item that form no listed pair, such as a quote holder given a TextItem,
		// only log and leave the views as they were.
		when {
			holder is ProductCardBinder && item is Product2 -> {
				holder.bindProduct(item)
			}

			holder is TileViewHolder && item is TextImageItem -> {
				// Wraps the quote in double quotes, so Be bold becomes "Be bold".
				val text = "\"${item.text}\""
				holder.binding.apply {

					quoteText.text = text

					Glide.with(holder.itemView.context.applicationContext)
						.load(item.imageUrl)
						.centerCrop()
						.transition(DrawableTransitionOptions.withCrossFade())
						.error(R.drawable.ic_error_image_not_found)
						.transform(RoundedCorners(16))
						.into(quoteImage)

				}
			}

			holder is BannerViewHolder && item is TextItem -> {
				holder.binding.apply {
					assetName.text = item.name
					assetValue.text = item.actionUrl
				}
			}

			holder is ProductItemViewHolder && item is TextItem -> {
				holder.binding.assetNameText.text = item.name
			}

			holder is InfluencerViewHolder && item is TitleItem -> {
				holder.binding.titleView.text = item.title
			}

			holder is ImageCarouselViewHolder && item is ImageCarouselItem -> {
				// Each URL becomes one InfluencerImageItem, in list order, and the carousel gets a
				// new ArrayList of them.
				holder.carouselView.setItems(ArrayList<CarouselItem>(item.imageUrls.map {
					InfluencerImageItem(it)
				}))
			}

			holder is PromoViewHolder && item is ImageItem -> {
				Glide.with(holder.itemView.context.applicationContext)
					.load(item.imageUrl)
					.transition(DrawableTransitionOptions.withCrossFade())
					.error(R.drawable.ic_error_image_not_found)
					.transform(RoundedCorners(16))
					.centerCrop()
					.into(holder.binding.image)
			}

			else -> {
				Logger.d("Unable to bind influencer plp item as it doesn't match the expected view holder")
			}
		}
	}

	/**
	 * Most branches cast parent to RecyclerView, so a parent of another type throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when (viewType) {

			PRODUCT -> {
				// The product click drops the fourth argument. The wishlist result is cast to
				// Boolean, so onWishlistClickListener must return one.
				ProductCardBinder(
					ProductTileBinding.inflate(inflater, parent as RecyclerView),
					{ sku, name, price, _ -> onProductClickListener.invoke(sku, name, price) },
					{ sku, name, price, data, offer -> onWishlistClickListener(sku, name, price, data, offer) as Boolean }
				)
			}

			TILE_QUOTE_TYPE -> TileViewHolder(
				ItemInfluencerQuoteBinding.inflate(inflater, parent as RecyclerView)
			)

			TILE_BANNER_TYPE -> BannerViewHolder(
				InfluencerAssetBinding.inflate(inflater, parent as RecyclerView)
			)

			TILE_TITLE_TYPE -> InfluencerViewHolder(
				InfluencerAssetTitleBinding.inflate(inflater, parent as RecyclerView)
			)

			TILE_IMAGE_CAROUSEL -> ImageCarouselViewHolder(
				ImageCarouselView(parent.context)
			)

			TILE_PROMO_BANNER -> ProductItemViewHolder(
				InfluencerParagraphItemBinding.inflate(inflater, parent as RecyclerView)
			)

			TILE_PRODUCT_TITLE -> PromoViewHolder(
				InfluencerSingleImageBinding.inflate(inflater, parent as RecyclerView)
			)

			PRODUCT_FOOTER -> ProductFooterViewHolder(
				ProductFooterBinding.inflate(inflater, parent as RecyclerView)
			)

			else -> {
				// Unknown types log and fall back to a quote holder. Its item then fails the bind
				// pairs unless it is a TextImageItem.
				Logger.d("unexpected item type in InfluencerProductsAdapter")
				TileViewHolder(
					ItemInfluencerQuoteBinding.inflate(inflater, parent as RecyclerView)
				)
			}
		}
	}
}
