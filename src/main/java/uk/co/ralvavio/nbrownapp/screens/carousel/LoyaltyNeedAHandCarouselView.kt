/*
 * A vertical loyalty carousel view with only a title and a horizontally snapping list. It reads
 * just the title attribute from the Carousel styleable. It also carries an optional
 * LoyaltyListener passed through the constructor.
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
import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyListener

class LoyaltyNeedAHandCarouselView
/**
 * The handler is a fourth constructor parameter with a null default. An XML inflation, which
 * passes at most context, attrs and style, therefore leaves it null.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, val needAHandCarouselClickHandler: LoyaltyListener? = null) :
        LinearLayout(context, attrs, defStyleAttr) {

    val titleView: AppCompatTextView
    val recyclerView: RecyclerView

    var title: String?
        get() = titleView.text?.toString()
        set(title) {
            titleView.text = title
            titleView.isVisible = !title.isNullOrBlank()
        }

    // titleView is assigned before the title setter runs, because the setter writes to it.
    init {
        val helper = PageSnapHelper()
        orientation = VERTICAL
        View.inflate(context, R.layout.view_loyalty_need_a_hand_carousel, this)

        titleView = findViewById(R.id.tv_title)!!
        recyclerView = findViewById(R.id.rv_need_a_hand)!!
        recyclerView.layoutManager =
            LinearLayoutManager(context, HORIZONTAL, false)
        helper.attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(StopScrollTouchListenerSecond())

        // Only the title attribute is read here, and a subtitle set in XML is ignored.
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.Carousel)
        title = attributes?.getString(R.styleable.Carousel_carouselTitle)
        attributes?.recycle()
    }
}
