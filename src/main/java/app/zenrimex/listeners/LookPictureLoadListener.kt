/*
 * Builds the tappable hotspots over a look picture once Glide has loaded it. Each load first
 * removes the previous bubbles and circles. Then, for each product with a tile model, it adds a
 * hidden price bubble and a circle button at the product's relative x,y. Tapping a circle shows
 * its bubble and tapping the picture hides them. Both callbacks return false, so Glide still
 * handles the target itself.
 */
package app.zenrimex.listeners

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import logging.Logger
import uk.co.ralvavio.nbrownapp.network.objects.cms.Product2
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexHotspotCircleView
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexHotspotView
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views.ZenriMexLookPictureView

class LookPictureLoadListener(val pictureView: ZenriMexLookPictureView, val products: List<Product2>) : RequestListener<Drawable> {
	override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
		Logger.logException(e)
		return false
	}

	override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		val lookProducts = products

		// Clearing first keeps repeated loads from stacking duplicate views.
		pictureView.hotspots.forEach { hotspot ->
			pictureView.removeView(hotspot)
		}
		pictureView.hotspots.clear()

		pictureView.hotspotCircles.forEach { button ->
			pictureView.removeView(button)
		}
		pictureView.hotspotCircles.clear()

		lookProducts.forEach { product ->
			product.productTileModel?.let { tile ->
				val relativeX = product.x ?: 0.0
				val relativeY = product.y ?: 0.0

				val hotspotView = ZenriMexHotspotView(pictureView.context)
				val parentWidth = pictureView.width
				val bubbleWidth = pictureView.hotspotBubbleWidth
				// This centres the bubble on the point; for example, x 0.5, width 1000 and bubble
				// 400 give 0.5*1000-200 = 300.
				var translateXPos = relativeX * parentWidth - bubbleWidth / 2f
				// How far the bubble would reach past the right edge of the picture
				val rightOverflow = bubbleWidth + translateXPos - parentWidth
				val margin = pictureView.zoomFactor
				val triangleWidth = pictureView.hotspotBubbleTriangleWidth
				var triangleTranslateX: Float
				// If the bubble would come within margin of the right edge, it is pinned margin
				// from that edge. The triangle then shifts by the overflow less margin, capped at
				// half the parent width (integer division) minus half the triangle.
				if (rightOverflow > -margin) {
					translateXPos = parentWidth - bubbleWidth - margin
					triangleTranslateX = (parentWidth / 2) - triangleWidth / 2f
					val triangleShift = (rightOverflow - margin).toFloat()
					if (!(triangleShift > triangleTranslateX)) {
						triangleTranslateX = triangleShift
					}
				} else if (translateXPos < margin) {
					val triangleShift = translateXPos.toFloat()
					triangleTranslateX = triangleWidth / 2f + -bubbleWidth / 2f
					if (!(triangleShift < triangleTranslateX)) {
						triangleTranslateX = triangleShift
					}
					translateXPos = margin
				} else {
					triangleTranslateX = 0f
				}
				hotspotView.translationX = translateXPos.toFloat()
				val hotspotViewBinding = hotspotView.binding
				if (triangleTranslateX != 0f) {
					hotspotViewBinding.topTriangle.translationX = triangleTranslateX
					hotspotViewBinding.bottomTriangle.translationX = triangleTranslateX
				}
				val parentHeight = pictureView.height
				// By default the bubble sits one triangle height below the point.
				var translateYPos = parentHeight * relativeY + pictureView.hotspotBubbleTriangleHeight
				val bubbleHeight = pictureView.hotspotBubbleHeight.toDouble()
				val hotspotSize = pictureView.hotspotDiameter
				// If it would then pass the bottom edge plus zoomFactor, it goes above the point
				// instead, and the bottom triangle replaces the top one.
				if (translateYPos + bubbleHeight + pictureView.zoomFactor > parentHeight) {
					translateYPos = parentHeight * relativeY - bubbleHeight - hotspotSize
					hotspotViewBinding.topTriangle.visibility = View.GONE
					hotspotViewBinding.bottomTriangle.visibility = View.VISIBLE
				}
				hotspotView.translationY = translateYPos.toFloat()
				val name = tile.name
				val price = tile.displayPrice
				hotspotViewBinding.hotspotPriceText.text = price
				hotspotViewBinding.hotspotProductNameText.text = name

				val sku = tile.sku
				val priceValue = tile.price
				val handler = pictureView.zenriMexImageInteractionListener
				hotspotView.setOnClickListener(HotspotClickListener(priceValue, sku, handler))

				pictureView.hotspots.add(hotspotView)
				// Bubbles start hidden, and only a tap on their circle reveals one.
				hotspotView.visibility = View.GONE
				pictureView.addView(hotspotView)

				val buttonView = ZenriMexHotspotCircleView(pictureView.context)
				// Subtracting half the diameter centres the circle on the point.
				buttonView.translationX = (pictureView.width * relativeX - (hotspotSize / 2.0)).toFloat()
				buttonView.translationY = (pictureView.height * relativeY - (hotspotSize / 2.0)).toFloat()
				buttonView.setOnClickListener { pictureView.showHotspot(hotspotView) }
				pictureView.addView(buttonView)
				pictureView.hotspotCircles.add(buttonView)
			}
		}

		pictureView.setOnClickListener { pictureView.hideHotspots() }
		return false
	}
}
