/*
 * Map fragment that lays a transparent, full-size MapTouchInterceptFrame over the map view its
 * base class creates, and holds an AnalyticsHolder for other code to set.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.AnalyticsHolder
import app.ui.components.MapTouchInterceptFrame

class MySupportMapFragment : SupportMapFragment() {

    /**
     * Must be assigned before anything reads it, or access throws.
     */
    lateinit var controller: AnalyticsHolder

    // Lays a transparent frame over the whole map view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast below assumes the base view is a ViewGroup.
        val mapView = super.onCreateView(inflater, container, savedInstanceState)
        // The frame receives this fragment and is added last, so it sits above the map's own
        // children.
        val mapTouchInterceptFrame = MapTouchInterceptFrame(this, requireContext())
        mapTouchInterceptFrame.setBackgroundColor(ContextCompat.getColor(requireContext(), ColorResourceIds.transparent))
        (mapView as ViewGroup).addView(
            mapTouchInterceptFrame,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return mapView
    }
}
