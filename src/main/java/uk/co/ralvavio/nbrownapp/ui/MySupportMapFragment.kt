package uk.co.ralvavio.nbrownapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import da.l_2
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.screens.checkout.AnalyticsHolder
import w1.h_2
import app.ui.components.MapTouchInterceptFrame

class MySupportMapFragment : l_2() {

    lateinit var controller: AnalyticsHolder

    // Lays a transparent frame over the whole map view.
    override fun R(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast below assumes the super view is a ViewGroup; anything else throws
        // ClassCastException.
        val mapView = super.R(inflater, container, savedInstanceState)
        val mapTouchInterceptFrame = MapTouchInterceptFrame(this, k0())
        // Transparent, so the map stays visible under the full-size frame.
        mapTouchInterceptFrame.setBackgroundColor(h_2.c(k0(), ColorResourceIds.transparent))
        (mapView as ViewGroup).addView(
            mapTouchInterceptFrame,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // The frame was added last, so it is drawn over the map and offered touches before the
        // other children.
        return mapView
    }
}
