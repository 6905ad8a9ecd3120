/*
 * A vertical view that inflates a title, a subtitle and a horizontal image list with page
 * snapping. The title and subtitle come from the Carousel XML attributes or from code. Items are
 * supplied later through setItems. The click listener must be set before setItems, because it is
 * read only when the adapter is built.
 */
package uk.co.ralvavio.nbrownapp.screens.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.PageSnapHelper

class ImageCarouselView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val tvTitle: AppCompatTextView
    val tvSubtitle: AppCompatTextView
    val recycler: RecyclerView

    var onItemClickListener: ((CarouselItem) -> Unit)? = null

    var title: String?
        get() = tvTitle.text?.toString()
        set(title) {
            tvTitle.text = title
            tvTitle.isVisible = !title.isNullOrBlank()
        }

    var subtitle: String?
        get() = tvSubtitle.text?.toString()
        set(subtitle) {
            tvSubtitle.text = subtitle
            tvSubtitle.isVisible = !subtitle.isNullOrBlank()
        }

    // The child views are assigned before the attributes are read, because the title and subtitle
    // setters write to tvTitle and tvSubtitle.
    init {
        val helper = PageSnapHelper()
        orientation = VERTICAL
        View.inflate(getContext(), R.layout.view_image_carousel, this)

        tvTitle = findViewById(R.id.tv_title)!!
        tvSubtitle = findViewById(R.id.tv_subtitle)!!
        recycler = findViewById(R.id.recycler_images)!!
        recycler.layoutManager =
            LinearLayoutManager(getContext(), HORIZONTAL, false)
        helper.attachToRecyclerView(recycler)
        recycler.addOnItemTouchListener(StopScrollTouchListenerFirst())

        // title and subtitle here resolve to this view's properties, since TypedArray has none, so
        // their visibility rules apply to XML values too.
        getContext().obtainStyledAttributes(attrs, R.styleable.Carousel).apply {
            title = getString(R.styleable.Carousel_carouselTitle)
            subtitle = getString(R.styleable.Carousel_carouselSubtitle)
            // The TypedArray is recycled once both strings are read.
            recycle()
        }
    }

    // Each call builds a new adapter and replaces the old one. Only a listener that is non-null at
    // call time gets click forwarding; a listener set afterwards has no effect until setItems runs
    // again.
    fun setItems(items: ArrayList<CarouselItem>) {
        recycler.adapter = if (onItemClickListener != null) {
            CarouselAdapter(items, CarouselClickForwarder(this))
        } else {
            CarouselAdapter(items)
        }
    }
}
