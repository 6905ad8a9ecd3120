/*
 * Fills a delivery sheet's options list. Each method flagged for display gets a title and subtitle
 * looked up by its type code and is added to a caller-supplied list, which then backs a
 * RecyclerView adapter. Afterwards the sheet's unlimited-delivery promo block and its separator
 * are shown or hidden, depending on whether the session is a staff login.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandHelper
import app.delivery.DeliveryPromoAdapter
import app.delivery.DeliveryType
import app.delivery2.DeliveryInfo
import app.delivery2.DeliveryInfoNetworkObject
import uk.co.ralvavio.nbrownapp.ResourceIds

internal class DeliveryOptionsInitializer(
    private val deliveryInfoObject: DeliveryInfo,
    private val methodsList: ArrayList<DeliveryInfoNetworkObject>,
    private val presenter: DeliverySheetPresenter,
    private val context: Context,
) : (ViewGroup) -> Unit {

    /**
     * Throws a NullPointerException through !! if the sheet lacks the options RecyclerView, the
     * promo layout or the separator.
     */
    override fun invoke(sheet: ViewGroup) {
        val promoList = sheet.findViewById<RecyclerView>(ResourceIds.rv_delivery_options)!!

        // When methods is null nothing is added, but the adapter is still attached with whatever
        // methodsList already holds.
        deliveryInfoObject.methods?.let { methods ->
            methods.forEach { method ->
                if (method.showInDeliveryReturns == true) {
                    // Writes into the method object itself, and a type code matching none of the
                    // four DeliveryType codes gets an empty string here and in the subtitle below.
                    method.deliveryTitle =
                        when (method.type) {
                            DeliveryType.STANDARD_DELIVERY.code -> { presenter.repository.getDeliveryDescription(DeliveryType.STANDARD_DELIVERY) }
                            DeliveryType.NEXT_DAY_DELIVERY.code -> { presenter.repository.getDeliveryDescription(DeliveryType.NEXT_DAY_DELIVERY) }
                            DeliveryType.NOM.code -> { presenter.repository.getDeliveryDescription(DeliveryType.NOM) }
                            DeliveryType.CLICK_AND_COLLECT.code -> { presenter.repository.getDeliveryDescription(DeliveryType.CLICK_AND_COLLECT) }
                            else -> { "" }
                        }

                    method.subtitle =
                        when (method.type) {
                            DeliveryType.STANDARD_DELIVERY.code -> { presenter.repository.getDeliveryMessage(DeliveryType.STANDARD_DELIVERY) }
                            DeliveryType.NEXT_DAY_DELIVERY.code -> { presenter.repository.getDeliveryMessage(DeliveryType.NEXT_DAY_DELIVERY) }
                            DeliveryType.NOM.code -> { presenter.repository.getDeliveryMessage(DeliveryType.NOM) }
                            DeliveryType.CLICK_AND_COLLECT.code -> { presenter.repository.getDeliveryMessage(DeliveryType.CLICK_AND_COLLECT) }
                            else -> { "" }
                        }

                    // Appends without clearing, so entries already in methodsList stay ahead of
                    // these.
                    methodsList.add(method)
                }
            }
        }

        val promoAdapter = DeliveryPromoAdapter(sheet.context, methodsList)
        promoList.layoutManager = LinearLayoutManager(sheet.context)
        promoList.adapter = promoAdapter
        val unlimitedPromoLayout = sheet.findViewById<ConstraintLayout>(ResourceIds.layout_unlimited_delivery)!!
        val separator = sheet.findViewById<View>(ResourceIds.v_separator)!!

        if (BrandHelper.isStaffLogin()) {
            unlimitedPromoLayout.visibility = View.GONE
            separator.visibility = View.GONE

        } else {
            unlimitedPromoLayout.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
            val sideArrow = unlimitedPromoLayout.findViewById<AppCompatImageView>(ResourceIds.iv_right_arrow)
            // Safe call, since the arrow may be absent from the layout; when present it is hidden
            // only in this non-staff branch.
            sideArrow?.visibility = View.GONE

        }
    }
}
