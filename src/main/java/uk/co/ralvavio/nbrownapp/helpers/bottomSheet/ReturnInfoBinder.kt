/*
 * Shows the delivery info's returns text in the sheet's return-info TextView.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.view.ViewGroup
import android.widget.TextView
import app.delivery2.DeliveryInfo
import uk.co.ralvavio.nbrownapp.ResourceIds

class ReturnInfoBinder(
    private val deliveryInfoObject: DeliveryInfo
) : (ViewGroup) -> Unit {

    override fun invoke(sheet: ViewGroup) {
        val rinfo = sheet.findViewById<TextView>(ResourceIds.tv_delivery_return_info)
        // A sheet without that view is left untouched instead of failing.
        if (rinfo != null) {
            deliveryInfoObject.returnsInfo.also { info -> rinfo.text = info }
        }
    }
}
