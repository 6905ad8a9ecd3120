/*
 * RelativeLayout that inflates the hotspot-circle layout into itself on construction;
 * ZenriMexLookPictureView keeps instances in its hotspotCircles list.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import uk.co.ralvavio.nbrownapp.LayoutResources

class ZenriMexHotspotCircleView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutResources.item_hotspot_circle, this)
    }
}
