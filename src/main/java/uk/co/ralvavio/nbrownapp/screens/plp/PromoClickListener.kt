/*
 * Handles the two promo banner buttons, branching on the action code set by PromoBannerViewHolder.
 * Action 0 opens a text sheet with the offer terms; any other value copies the offer code to the
 * clipboard and shows a short confirmation toast. It reaches the fragment through the holder's
 * callback, which must be a PlpPromoBannerCallback or the cast throws.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner

class PromoClickListener(
    val owner: PromoBannerViewHolder,
    val viewModel: PromoBanner,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val terms = viewModel.offerTerms
                val fragment = (owner.promoBannerCallback as PlpPromoBannerCallback).fragment
                fragment.filterBottomSheet.showTextSheet(
                    fragment.requireContext(),
                    terms,
                    fragment.getString(StringResourceIds.offer_code_terms)
                )
            }
            else -> {
                val code = viewModel.offerCode
                val fragment = (owner.promoBannerCallback as PlpPromoBannerCallback).fragment
                // This lookup and requireContext both need an attached fragment; a null context
                // makes the non-null ClipboardManager cast throw.
                val clipboard =
                        fragment.context?.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(fragment.getString(StringResourceIds.copy_code), code)
                )
                Toast.makeText(
                    fragment.requireContext(),
                    StringResourceIds.copy_success,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
