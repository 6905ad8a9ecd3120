/*
 * A vertical loyalty carousel view with a title, a subtitle and a horizontally snapping image
 * list. The layout and the Carousel title and subtitle attributes are applied at construction.
 * Unlike the general carousel, this view keeps its list private and sets no adapter.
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

class LoyaltyImageCarouselView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val titleView: AppCompatTextView
    val subtitleView: AppCompatTextView

    // A null or blank title hides its view, and any other value shows it.
    var title: String?
        get() = titleView.text?.toString()
        set(title) {
            titleView.text = title
            titleView.isVisible = !title.isNullOrBlank()
        }

    var subtitle: String?
        get() = subtitleView.text?.toString()
        set(subtitle) {
            subtitleView.text = subtitle
            subtitleView.isVisible = !subtitle.isNullOrBlank()
        }

    // The title and subtitle views must be found before the attribute values are pushed through
    // the setters below.
    init {
        val helper = PageSnapHelper()
        orientation = VERTICAL
        View.inflate(context, R.layout.view_loyalty_image_carousel, this)

        titleView = findViewById(R.id.tv_title)!!
        subtitleView = findViewById(R.id.tv_subtitle)!!
        // The list is kept only as a local, so no code outside init can reach it to set an
        // adapter.
        val recyclerView: RecyclerView = findViewById(R.id.recycler_images)!!

        recyclerView.layoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
        helper.attachToRecyclerView(recyclerView)
        // This view uses the third stop-scroll touch listener, where the other carousels use the
        // first and second.
        recyclerView.addOnItemTouchListener(StopScrollTouchListenerThird())

        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.Carousel)
        title = attributes?.getString(R.styleable.Carousel_carouselTitle)
        subtitle = attributes?.getString(R.styleable.Carousel_carouselSubtitle)
        attributes?.recycle()
    }
}
