/*
 * Fills or clears a delivery promotion slot inside the given view, once, when the object is built.
 * The init block first decides isPromotionShown, then either writes the banner's headline, subtext
 * and matching icon into the slot or blanks all three. Each view lookup uses a safe call, so a
 * layout without one of these ids is skipped rather than failing.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.network.objects.cms.PdpBanner

class DeliveryPromotionSlot(val view: View, banner: PdpBanner?) {

 val isPromotionShown: Boolean

 init {
  // True only for a non-null banner whose icon is exactly "delivery" or "clickAndCollect" and
  // whose headline is non-empty; icon "delivery" with headline "" gives false.
  isPromotionShown =
   banner != null && (banner.icon == "delivery" || banner.icon == "clickAndCollect") && banner.headline.isNotEmpty()

  if (isPromotionShown) {

   view.findViewById<TextView>(R.id.tv_delivery_promotion_slot_headline)?.text = banner?.headline ?: ""

   view.findViewById<TextView>(R.id.tv_delivery_promotion_slot_subtext)?.text = banner?.subtext ?: ""

   view.findViewById<ImageView>(R.id.imgv_delivery_promotion_slot_icon)?.setImageResource(
    when(banner?.icon ?: "") {
     "delivery" -> R.drawable.ic_promote_delivery
     "clickAndCollect" -> R.drawable.ic_promote_click_and_collect
     else -> 0
    }
   )

  }
  else {

   view.findViewById<TextView>(R.id.tv_delivery_promotion_slot_headline)?.text = ""

   view.findViewById<TextView>(R.id.tv_delivery_promotion_slot_subtext)?.text = ""

   // Resource id 0 leaves the ImageView with no drawable.
   view.findViewById<ImageView>(R.id.imgv_delivery_promotion_slot_icon)?.setImageResource(0)
  }
 }
}
