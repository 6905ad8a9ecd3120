/*
 * Handles taps on the bag's promo banner: action type 0 shows the offer terms in a text sheet, and
 * every other type copies the offer code to the clipboard and confirms with a short toast.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner

/**
 * Click listener for the promo banner.
 * Shows the offer terms (actionType 0) or copies the offer code (any other actionType).
 */
class PromoBannerClickListener(
    private val fragment: BagFragment,
    private val promoBanner: PromoBanner,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // requireContext throws if the fragment is no longer attached.
                val context = fragment.requireContext()
                val offerTerms = promoBanner.offerTerms
                val title = fragment.getString(StringResourceIds.offer_code_terms)
                // Reuses the fragment's quantityBottomSheet to show the terms under the
                // offer-code-terms title.
                fragment.quantityBottomSheet.showTextSheet(context, offerTerms, title)
            }
            else -> {
                val context = fragment.requireContext()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the copy_code string and holds only the offer code.
                val clip = ClipData.newPlainText(fragment.getString(StringResourceIds.copy_code), promoBanner.offerCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), StringResourceIds.copy_success, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
