/*
 * Compound gallery widget that inflates its own layout and holds the pager that shows the images,
 * a placeholder image, and next, previous and close buttons. Its public fields are shared state:
 * the activity stores currentPosition and reads skipCache and zoomEnabled, while the pager adapter
 * forwards taps to onItemClickListener. The arrow buttons move the pager one page at a time within
 * its bounds. updateNavigation shows or hides the arrows for a given index, measured against the
 * adapter's page count.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.ralvavio.nbrownapp.AttributeIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds

class ImageGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once from the ImageGalleryView styled attribute and false when the attribute is absent;
     * the activity passes it to each new ImagePagerAdapter.
     */
    val zoomEnabled: Boolean
    val pager: PhotoViewPager
    val placeholderView: ImageView
    /**
     * The index the activity wants shown; it is kept until the adapter is attached and is then
     * applied to the pager.
     */
    var currentPosition: Int = 0
    var skipCache: Boolean = false
    var onItemClickListener: ((position: Int) -> Unit)? = null
    var onPageChangedListener: ((position: Int) -> Unit)? = null
    var onPageCloseListener: (() -> Unit)? = null

    val nextButton: ImageButton
    val previousButton: ImageButton

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        // Attaching the inflated layout to this view before the lookups below lets findViewById
        // find its children; each lookup throws if its id is missing from the layout.
        LayoutInflater.from(context).inflate(LayoutResources.view_image_gallery, this, true)

        pager = findViewById<PhotoViewPager>(ResourceIds.pager_image_gallery)!!
        placeholderView = findViewById<ImageView>(ResourceIds.imgv_gallery_placeholder)!!
        val pageIndicatorLayout: ConstraintLayout = findViewById<ConstraintLayout>(ResourceIds.new_page_indicator_layout)!!

        nextButton = findViewById<ImageButton>(ResourceIds.ib_next_button)!!
        previousButton = findViewById<ImageButton>(ResourceIds.ib_previous_button)!!
        val closeButton = findViewById<ImageButton>(ResourceIds.ib_close_button)!!

        val attributes = context.obtainStyledAttributes(attrs, AttributeIds.ImageGalleryView)

        zoomEnabled = attributes
            .getBoolean(AttributeIds.ImageGalleryView_zoomEnabled, false)

        // The typed array must be recycled, and only after zoomEnabled has been read from it.
        attributes.recycle()

        pager.addOnPageChangeListener(ImageGalleryPageListener(this))

        nextButton.setOnClickListener {
            // Next stops at the last index, which is the adapter's page count minus one.
            if (pager.currentItem != (pager.adapter?.count ?: 0)-1 ){pager.currentItem = pager.currentItem + 1}
        }

        closeButton.setOnClickListener {
            onPageCloseListener?.invoke()
        }

        previousButton.setOnClickListener{
            if (pager.currentItem != 0){pager.currentItem = pager.currentItem -1}
        }
    }

    /**
     * Enabled state and visibility move together, so a disabled arrow is GONE rather than greyed
     * out and takes up no space.
     */
    fun setNextButtonState(state: Boolean){
        nextButton.isEnabled = state

        if(nextButton.isEnabled) {
            nextButton.visibility = View.VISIBLE
        }
        else{
            nextButton.visibility = View.GONE
        }
    }

    fun setPreviousButtonState(state: Boolean){
        previousButton.isEnabled = state

        if(previousButton.isEnabled) {
            previousButton.visibility = View.VISIBLE
        }
        else{
            previousButton.visibility = View.GONE
        }
    }

    /**
     * caseNumber is a page index checked against the adapter's count, which is taken as 0 when
     * there is no adapter. With 3 pages, index 0 shows only next, index 2 shows only previous and
     * index 1 shows both; a single page at index 0 hides both.
     */
    fun updateNavigation (caseNumber: Int) {
        val length = pager.adapter?.count ?: 0

        when {
            caseNumber == 0 -> {
               when {
                   length > 1 -> {
                      setNextButtonState(true)
                      setPreviousButtonState(false)
                   }
                   else -> {
                       setNextButtonState(false)
                       setPreviousButtonState(false)
                   }
               }
            }

            // Reached only for a non-zero index, so a one-page gallery is always handled by the
            // branch above.
            caseNumber == length-1 -> {
               setNextButtonState(false)
               setPreviousButtonState(true)
            }
            else -> {
               setNextButtonState(true)
               setPreviousButtonState(true)
            }
        }
    }
}
