/*
 * Lays out a look's main image with hotspot bubbles and circles over it, switching bubble
 * visibility so at most one shows. Construction inflates the look layout into this view and keeps
 * its image view; bubble and circle views live in two lists, and bubble, triangle and hotspot
 * sizes are read once from dimension resources.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import app.databinding.ZenriMexLookBinding
import app.zenrimex.listeners.HotspotClickHandler
import uk.co.ralvavio.nbrownapp.Dimens

class ZenriMexLookPictureView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    internal val lookMainImage: ImageView
    internal val hotspots: ArrayList<ZenriMexHotspotView> = ArrayList()
    internal val hotspotCircles: ArrayList<ZenriMexHotspotCircleView> = ArrayList()
    /**
     * getDimension gives pixels for the current display density, as floats.
     */
    internal val hotspotBubbleWidth = resources.getDimension(Dimens.hotspot_bubble_width)
    internal val hotspotBubbleHeight = resources.getDimension(Dimens.hotspot_bubble_height)
    internal val hotspotBubbleTriangleHeight =
        resources.getDimension(Dimens.hotspot_bubble_triangle_height)
    internal val hotspotBubbleTriangleWidth =
        resources.getDimension(Dimens.hotspot_bubble_triangle_width)
    internal val hotspotDiameter = resources.getDimension(Dimens.hotspot_diameter)
    internal val zoomFactor = 2.0

    var zenriMexImageInteractionListener: HotspotClickHandler? = null

    init {
        lookMainImage = ZenriMexLookBinding.inflate(LayoutInflater.from(context), this).lookImage
    }

    /** Shows one product's bubble and hides the others. */
    fun showHotspot(hotspot: ZenriMexHotspotView) {
        // Compares by identity, so a hotspot not in the list leaves every bubble hidden.
        hotspots.forEach { it.visibility = if (it === hotspot) VISIBLE else GONE }
    }

    fun hideHotspots() {
        hotspots.forEach { it.visibility = GONE }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
