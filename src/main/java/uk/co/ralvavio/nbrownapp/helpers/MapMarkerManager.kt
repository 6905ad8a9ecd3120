/*
 * Builds two bubble-style icon generators, one for a selected look and one for an unselected look,
 * and swaps Google Maps marker icons between them. The marker last passed to selectMarker shows
 * the selected style, and the one before it reverts. Each marker's tag must be a MapMarkerTag: its
 * mapName supplies the icon text and its index the resting z-order. A companion helper formats
 * day-of-week names for display.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.ui.IconGenerator
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.MapMarkerTag

class MapMarkerManager(context: Context) {
    val selectedIcon: IconGenerator
    val unselectedIcon: IconGenerator
    val markers: MutableList<Marker> = ArrayList()
    private var selectedMarker: Marker? = null

    init {
        selectedIcon = IconGenerator(context)
        val selectedIconView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutResources.view_map_marker_selected,
                null,
                false
            )
        selectedIcon.setContentView(selectedIconView)
        selectedIcon.setBackground(
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_map_larger_bubble_blue
            )
        )
        unselectedIcon = IconGenerator(context)
        val unselectedIconView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                LayoutResources.view_map_marker_unselected,
                null,
                false
            )
        unselectedIcon.setContentView(unselectedIconView)
        unselectedIcon.setBackground(
            ContextCompat.getDrawable(
                context,
                DrawableIds.ic_map_bubble_white_border_blue
            )
        )
    }

    /**
     * Restoring the previous marker's zIndex from its tag index undoes the Float.MAX_VALUE given
     * on selection, which keeps the selected bubble drawn above overlapping markers. Selecting the
     * same marker twice resets it and then selects it again. A tag that is not a MapMarkerTag
     * throws ClassCastException.
     */
    fun selectMarker(marker: Marker) {
        selectedMarker?.run {
            val prevMarkerTag = tag as MapMarkerTag
            setIcon(BitmapDescriptorFactory.fromBitmap(unselectedIcon.makeIcon(prevMarkerTag.mapName)))
            zIndex = prevMarkerTag.index.toFloat()
        }
        val markerTag = marker.tag as MapMarkerTag
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(selectedIcon.makeIcon(markerTag.mapName))
        )
        marker.zIndex = Float.MAX_VALUE
        selectedMarker = marker
    }


    companion object {
        /**
         * dayName must be an exact DayOfWeek constant such as "MONDAY", or valueOf throws
         * IllegalArgumentException. With TextStyle.FULL the result is "Monday: ", and with SHORT
         * it is "Mon: ".
         */
        fun formatDayName(dayName: String, textStyle: TextStyle): String {
            val day = DayOfWeek.valueOf(dayName).getDisplayName(textStyle, Locale.ENGLISH)

            return "$day: "
        }
    }
}
