/*
 * Builds a horizontal product carousel under a header with title, subtitle, tab label, thumbnail
 * and a get-more button. Construction inflates the layout, attaches snapping, touch, scroll and
 * button listeners, then applies XML attributes. Callers assign onProductClicked and
 * onWishlistClicked before showProducts, which hands them to a fresh ProductCarouselAdapter and
 * then applies colours that only the page variant may override.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import app.ui.components.ImageTransforms
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.zenrimex.listeners.CarouselButtonClickListener
import app.zenrimex.listeners.CarouselScrollStopListener
import app.zenrimex.listeners.TabTitleScrollListener
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.AttributeIds
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.helpers.PageSnapHelper
import uk.co.ralvavio.nbrownapp.screens.carousel.CarouselView
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ProductCarouselAdapter

class ZenriMexProductCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyleAttr), CarouselView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val clCarouselHeader: ConstraintLayout
    private val tvTitle: AppCompatTextView
    private val tvSubtitle: AppCompatTextView
    internal val tvTabTitle: AppCompatTextView
    private val ivThumbnail: ImageView
    private val recycler: RecyclerView
    private val tvGetMoreBtn: AppCompatTextView

    /**
     * lateinit: showProducts reads both, so calling it before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onProductClicked: (product: Product2?, position: Int) -> Unit
    override lateinit var onWishlistClicked: (product: Product2?, position: Int) -> Boolean
    var onGetMoreListener: (() -> Unit)? = null
    var onThumbnailClickListener: (() -> Unit)? = null
    var position: Int? = null
    /**
     * Read only when showProducts builds the adapter; later changes need another showProducts
     * call.
     */
    var showHearts = true
    /**
     * Set from XML in init; gates the custom colours and hides the header and get-more button.
     */
    var zenriMexPageVariant = false

    init {
        val snapHelper = PageSnapHelper()
        View.inflate(context, LayoutResources.view_be_inspired_carousel, this)
        // Every lookup uses !!, so a layout lacking any of these ids fails construction with
        // NullPointerException.
        clCarouselHeader = findViewById(ResourceIds.zenriMexCarouselHeader)!!
        tvTitle = findViewById(ResourceIds.tv_title)!!
        tvSubtitle = findViewById(ResourceIds.tv_subtitle)!!
        tvTabTitle = findViewById(ResourceIds.vertical_tab_text)!!
        ivThumbnail = findViewById(ResourceIds.iv_thumbnail)!!
        recycler = findViewById(ResourceIds.recycler_products)!!
        tvGetMoreBtn = findViewById(ResourceIds.btn_get_more_inspiration)!!
        recycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        snapHelper.attachToRecyclerView(recycler)
        recycler.addOnItemTouchListener(CarouselScrollStopListener())
        recycler.addOnScrollListener(
            TabTitleScrollListener(this)
        )
        // One listener class serves both buttons, told apart by index 0 for the thumbnail and 1
        // for get-more.
        ivThumbnail.setOnClickListener(CarouselButtonClickListener(this, 0))
        tvGetMoreBtn.setOnClickListener(CarouselButtonClickListener(this, 1))

        // With null attrs only theme values apply; unset strings come back null and getBoolean
        // falls back to false.
        context.obtainStyledAttributes(attrs, AttributeIds.Carousel).run {
            getString(AttributeIds.Carousel_carouselTitle).let {
                // Goes through the setter, so a missing or blank value hides the text view.
                this@ZenriMexProductCarouselView.title = it
            }
            getString(AttributeIds.Carousel_carouselSubtitle).let {
                this@ZenriMexProductCarouselView.subtitle = it
            }
            getString(AttributeIds.Carousel_tabText).let {
                this@ZenriMexProductCarouselView.tabTitle = it
            }
            getBoolean(AttributeIds.Carousel_isZenriMexPageVariant, false)?.let {
                zenriMexPageVariant = it
            }
            // Nothing else here changes these two views, so outside the page variant they keep
            // their layout visibility.
            if (zenriMexPageVariant) {
                clCarouselHeader.visibility = View.GONE
                tvGetMoreBtn.visibility = View.GONE
            }
        }
    }


    /**
     * Private String overload; its last call passes an Int and so reaches View's
     * setBackgroundColor. Falls back to nb_black unless the page variant gives a non-empty string
     * Color.parseColor accepts, such as "#FF0000"; an unparsable one like "#12" is caught and
     * black stays.
     */
    private fun setBackgroundColor(backgroundColourProvided: String?) {
        var backgroundColour = ContextCompat.getColor(context, ColorResourceIds.nb_black)
        if (zenriMexPageVariant && backgroundColourProvided.isNullOrEmpty().not()) {
            try {
                backgroundColour = Color.parseColor(backgroundColourProvided)
            } catch (e: Exception) {
            }
        }
        setBackgroundColor(backgroundColour)
    }

    /**
     * Same rule as the background, with nb_white as the fallback.
     */
    private fun setTabTitleColour(tabTitleTextColour: String?) {
        var tabTitleColour = ContextCompat.getColor(context, ColorResourceIds.nb_white)

        if (zenriMexPageVariant && tabTitleTextColour.isNullOrEmpty().not()) {
            try {
                tabTitleColour =
                    Color.parseColor(tabTitleTextColour)
            } catch (e: Exception) {
            }
        }
        tvTabTitle.setTextColor(tabTitleColour)
    }

    override fun showProducts(
        backgroundColour: String?,
        tabTitleColour: String?,
        products: List<Product2>
    ) {
        // Each call builds a new adapter from the given list, replacing any earlier items.
        recycler.adapter = ProductCarouselAdapter(
            products, onProductClicked, onWishlistClicked, showHearts
        )

        setBackgroundColor(backgroundColour)
        setTabTitleColour(tabTitleColour)
    }

    var title: String?
        get() = tvTitle.text?.toString()
        set(value) {
            tvTitle.text = value
            // A blank value like "  " is still stored as text but hides the view.
            tvTitle.visibility = if (value == null || value.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    var subtitle: String?
        get() = tvSubtitle.text?.toString()
        set(value) {
            tvSubtitle.text = value
            tvSubtitle.visibility = if (value == null || value.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    var tabTitle: String?
        get() = tvTabTitle.text?.toString()
        set(value) {
            tvTabTitle.text = value
            tvTabTitle.visibility = if (value == null || value.isBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Shows and loads the thumbnail for a non-empty URL, otherwise hides it.
     */
    fun setCarouselThumbnail(imageUrl: String?) {
        context?.let { context ->
            if (!imageUrl.isNullOrEmpty()) {
                ivThumbnail.visibility = View.VISIBLE
                // Glide loads asynchronously: centre-cropped, cross-faded, with a rounded-corner
                // placeholder while loading and the not-found drawable if loading fails.
                Glide.with(context)
                    .load(imageUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(DrawableIds.ic_error_image_not_found)
                    .placeholder(ImageTransforms.roundedCorners(context, 50f, 8f))
                    .into(ivThumbnail)
            } else {
                // Also hides a thumbnail shown by an earlier call.
                ivThumbnail.visibility = View.GONE
            }
        }
    }
}
