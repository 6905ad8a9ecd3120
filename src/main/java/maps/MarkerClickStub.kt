/*
 * Serves Binder calls for the marker-click listener; only code 1 is handled. It reads the tapped
 * marker's delegate and marks the matching store as selected in the checkout fragment's
 * click-and-collect list. It then highlights the marker on the map and passes the selected item
 * and position to the view model's clickAndCollectSelection.
 */
package maps

import android.os.Parcel
import mapsapi.MarkerClickListenerWrapper
import mapsinternal.BinderStub
import mapsinternal.IMarkerDelegate
import mapsinternal.IMarkerDelegateProxy
import mapsinternal.ParcelChecks
import mapsmodel.MapMarker
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutDeliveryFragment
import uk.co.ralvavio.nbrownapp.screens.checkout.delivery.adapter.ClickAndCollectListAdapter
import app.clickcollect.model.ClickAndCollectListData
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.MapMarkerTag

abstract class MarkerClickStub : BinderStub("com.google.android.gms.maps.internal.IOnMarkerClickListener") {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean {
        if (code != 1) return false
        val binder = data.readStrongBinder()
        val markerDelegate: IMarkerDelegate? = if (binder == null) {
            null
        } else {
            // A binder from the same process yields its local IMarkerDelegate; otherwise calls go
            // through an IMarkerDelegateProxy. A null binder gives a null delegate.
            val iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
            if (iInterface is IMarkerDelegate) {
                iInterface
            } else {
                IMarkerDelegateProxy(binder)
            }
        }
        ParcelChecks.finishReading(data)

        val fragment = (this as MarkerClickListenerWrapper).listener as CheckoutDeliveryFragment
        val marker = MapMarker(markerDelegate)
        val markerTag = marker.tag as MapMarkerTag
        val adapter = fragment.binding.clickAndCollectLayout.storeList.adapter as ClickAndCollectListAdapter
        // The marker tag's index is used as the list position, so a marker tagged 2 selects item 2
        // and deselects every other item.
        val position = markerTag.index
        val differ = adapter.i
        // Mark only the tapped store as selected
        for ((index, item) in differ.f.withIndex()) {
            (item as ClickAndCollectListData).setSelected(index == position)
        }
        adapter.selectedPosition = position
        adapter.d()
        fragment.mapHelper.selectMarker(marker)

        val viewModel = fragment.viewModel
        val selectedPosition = adapter.selectedPosition
        // The position is checked against the list size, so a null or out-of-range position sends
        // a null item to the view model instead of throwing.
        val selectedItem = if (selectedPosition != null && differ.f.size > selectedPosition) {
            differ.f[selectedPosition] as ClickAndCollectListData?
        } else {
            null
        }
        viewModel.clickAndCollectSelection.select(selectedItem, adapter.selectedPosition)

        reply.writeNoException()
        // After the no-exception header, the reply carries the int 0.
        reply.writeInt(0)
        return true
    }
}
