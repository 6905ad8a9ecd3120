/*
 * Shows a full-screen image gallery for the URLs passed in the launching intent, starting at a
 * requested page, and hands the page being viewed back to the caller as its result. onCreate
 * rewrites each URL for a width of twice the screen and stores the start position on the gallery
 * view. loadImageCarousel then loads only the first image into the placeholder, and its completion
 * callback attaches the pager adapter and reapplies the stored position. The result intent is set
 * once at the start and is replaced whenever the view's onPageChangedListener fires.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.AnimationResources
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.helpers.ContextHolder
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class ImageGalleryActivity : BaseActivity() {

    lateinit var galleryView: ImageGalleryView

    companion object {
        const val EXTRA_IMAGE_URLS = "extra_image_urls"
        const val REQUEST_CODE = 1
        const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_LOAD_POSITION = "extra_load_position"
    }

    /**
     * Plays the close animations after finishing, pairing with the open animations set in
     * onCreate.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(AnimationResources.anim_gallery_close_in, AnimationResources.anim_gallery_close_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimationResources.anim_gallery_open_in, AnimationResources.anim_gallery_open_out)
        setContentView(LayoutResources.activity_image_gallery)
        galleryView = findViewById<ImageGalleryView>(ResourceIds.image_gallery_view)!!

        val imageRequestFactory = ImageRequestFactory.create()
        // The requested image width is double the screen width, so a 1080-pixel-wide screen asks
        // pickSizedUrl for 2160-pixel images.
        val imageWidthPixels = ContextHolder(this).context.getResources().displayMetrics.widthPixels * 2
        // A missing extra gives an empty list rather than null, so the gallery opens with no
        // pages.
        val imageUrlsForRequest = intent
            .getStringArrayExtra(EXTRA_IMAGE_URLS)
            ?.map { originalUrl -> imageRequestFactory.pickSizedUrl(imageWidthPixels, originalUrl) }
            ?.toList()
            ?: arrayOf<String>().toList()

        // Falls back to the first page when the caller passes no position.
        val currentPositionIndex = intent.getIntExtra(EXTRA_LOAD_POSITION, ImageGalleryView.DEFAULT_POSITION)

        // Setting the result now means that backing out without swiping still returns the starting
        // index with RESULT_OK.
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_INDEX", currentPositionIndex)
        resultIntent.putExtra("EXTRA_REQUEST_CODE", REQUEST_CODE)
        setResult(Activity.RESULT_OK, resultIntent)

        this.loadImageCarousel(imageUrlsForRequest, null)

        // The position is kept on the view because onComplete reads it back and reapplies it once
        // the adapter is attached.
        galleryView.currentPosition = currentPositionIndex
        galleryView.pager.setCurrentItem(currentPositionIndex, false)
        // Only the first page gets its arrows set here; if no adapter is attached yet the count is
        // 0, so both arrows stay hidden until onComplete repeats this call.
        if (currentPositionIndex == ImageGalleryView.DEFAULT_POSITION) {
            galleryView.updateNavigation(currentPositionIndex)
        }

        // Each page change replaces the pending result, so the caller receives the index of the
        // page shown last.
        galleryView.onPageChangedListener = {
            val returnIntent = Intent()
            returnIntent.putExtra("EXTRA_INDEX", it)
            returnIntent.putExtra("EXTRA_REQUEST_CODE", REQUEST_CODE)
            setResult(Activity.RESULT_OK, returnIntent)
        }

        // The close button is tracked as a back-arrow click and then takes the same path as the
        // system back key, including the close animation.
        galleryView.onPageCloseListener = {
            BaseActivity.trackBackArrowClick()
            onBackPressed()
        }
    }

    /**
     * onImageLoadComplete is optional and runs first inside onComplete; onCreate passes null.
     */
    private fun loadImageCarousel(imageUrls: List<String>, onImageLoadComplete: (() -> Unit)?) {
        // Once the first image has loaded, the pager is filled and moved to the current position
        val onComplete = {
            onImageLoadComplete?.invoke()
            val zoomEnabled = galleryView.zoomEnabled
            galleryView.pager.adapter = ImagePagerAdapter(
                imageUrls,
                zoomEnabled,
            ) { position -> galleryView.onItemClickListener?.invoke(position) }

            val updatedPosition = galleryView.currentPosition

            galleryView.currentPosition = updatedPosition
            galleryView.pager.setCurrentItem(updatedPosition, false)

            if (updatedPosition == ImageGalleryView.DEFAULT_POSITION) {
                galleryView.updateNavigation(updatedPosition)
            }
        }

        // Only the first URL is loaded here, into the placeholder view; it is null when the list
        // is empty.
        val path = imageUrls.firstOrNull()
        Glide.with(galleryView.context.applicationContext)
            .load(path)
            .error(DrawableIds.ic_error_image_not_found)
            .dontAnimate()
            .skipMemoryCache(galleryView.skipCache)
            .listener(ImageLoadCallback(onComplete))
            .into(galleryView.placeholderView)
    }
}
