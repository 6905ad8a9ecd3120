/*
 * Supplies one image page per URL to the gallery's ViewPager, building either a zoomable PhotoView
 * or a plain image view depending on zoomEnabled. instantiateItem creates the view and starts a
 * Glide load for that page's URL with a cross-fade, an error image and a rounded placeholder. It
 * then adds the view to the container and returns the view itself as the page key. destroyItem and
 * isViewFromObject both rely on that key being the view, and taps on a page are reported through
 * onItemClick with the page's position.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import app.ui.components.ImageTransforms
import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * One image view per URL; the page count from getCount() is the list size.
 */
class ImagePagerAdapter(
    val imageUrls: List<String>,
    val zoomEnabled: Boolean = false,
    val onItemClick: ((position: Int) -> Unit)? = null,
) : androidx.viewpager.widget.PagerAdapter() {

    override fun getCount(): Int = imageUrls.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imageView = when {
            zoomEnabled -> {
                val photoView = PhotoView(context).apply {
                    // Double tap switches between the medium and the minimum scale
                    setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                        // Toggles zoom around the tap point: below medium scale it zooms to
                        // medium, otherwise it returns to minimum. With minimum 1 and medium 1.75,
                        // a double tap at 1.0 zooms to 1.75 and a double tap at 2.5 resets to 1.0.
                        override fun onDoubleTap(ev: MotionEvent): Boolean {
                            try {
                                val scale = scale
                                val x = ev.x
                                val y = ev.y

                                when {
                                    scale < mediumScale -> setScale(mediumScale, x, y, true)

                                    else -> setScale(minimumScale, x, y, true)
                                }
                            } catch (e: ArrayIndexOutOfBoundsException) {
                                // The tap is ignored when scaling fails
                            }

                            return true
                        }

                        // Events inside the double-tap gesture are not consumed here.
                        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                            return false
                        }

                        // Single taps that do not become double taps report this page's position.
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            onItemClick?.invoke(position)
                            return true
                        }
                    })
                }
                photoView
            }
            else -> AppCompatImageView(context)
        }.apply {
            // Each page fills the pager in both directions, whichever view type was built.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // position lies between 0 and getCount() minus one, so it indexes the URL list directly.
        val modifiedImageUrl = imageUrls[position]

        val glideRequest = Glide.with(container.context.applicationContext)
            .load(modifiedImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(DrawableIds.ic_error_image_not_found).centerCrop()

        val decoratedRequest = glideRequest.placeholder(
            ImageTransforms.roundedCorners(
                container.context,
                50f,
                8f
            )
        )

        // Int.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL, so the bitmap is not
        // downsampled to the view's size; non-zoom pages keep the default view-sized decode.
        if (zoomEnabled ) {
            // Load at the original size so zooming stays sharp
            decoratedRequest.override(Int.MIN_VALUE, Int.MIN_VALUE)
        }

        decoratedRequest
            .into(imageView)

        imageView.setOnClickListener { onItemClick?.invoke(position) }
        // The tag records the page index on the view itself.
        imageView.tag = position
        container.addView(imageView)
        // This view is the page key that destroyItem casts back to View and isViewFromObject
        // compares against.
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }
}
