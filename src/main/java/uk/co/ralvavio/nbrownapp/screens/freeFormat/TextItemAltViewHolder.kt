/*
 * Styles a title TextView from a CMS item: it sets the text, weight, size and horizontal gravity,
 * each falling back to a default when the item's value is missing or unrecognised.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.graphics.Typeface
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFreeFormatTitleBinding
import app.ui.text.TextAlignment
import app.ui.text.TextSize
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback

/**
 * View Holder for Title
 *
 * @property binding ItemFreeFormatTitleBinding
 */
class TextItemAltViewHolder(val binding: ItemFreeFormatTitleBinding) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    /**
     * Function called when banners loaded
     *
     * @param item CMS response object
     */
    override fun onBannersLoaded(item: HomeScreenItem) {
        with(binding.titleView) {
            text = item.title

            val typeface = typeface

            // Null counts as bold here, so only an explicit false gives normal weight.
            if (item.isBold == null) {
                setTypeface(typeface, Typeface.BOLD)
            } else if (item.isBold == true) {
                setTypeface(typeface, Typeface.BOLD)
            } else {
                // Typeface.create with NORMAL drops any bold left over from a previous bind of
                // this recycled view.
                setTypeface(Typeface.create(this.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }

            // Sizes use altSize. Any other font value, including null, falls back to LARGE; for
            // example, font SMALL.key gives SMALL.altSize.
            if (item.font == TextSize.MEDIUM.key) {
                textSize = TextSize.MEDIUM.altSize
            } else if (item.font == TextSize.SMALL.key) {
                textSize = TextSize.SMALL.altSize
            } else {
                textSize = TextSize.LARGE.altSize
            }

            // An unknown or null alignment falls back to START.
            if (item.alignment == TextAlignment.CENTRE.value) {
                gravity = Gravity.CENTER_HORIZONTAL
            } else if (item.alignment == TextAlignment.RIGHT.value) {
                gravity = Gravity.END
            } else {
                gravity = Gravity.START
            }
        }
    }
}
