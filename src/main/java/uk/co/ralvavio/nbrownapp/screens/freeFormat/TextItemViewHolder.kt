/*
 * Styles a description TextView from a CMS item like the title holder, but with MEDIUM as the
 * default size, the size rather than altSize values, and bold only when requested.
 */
package uk.co.ralvavio.nbrownapp.screens.freeFormat

import android.graphics.Typeface
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FreeFormatDescriptionBinding
import app.ui.text.TextAlignment
import app.ui.text.TextSize
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders.BannerCallback

/**
 * View Holder for Description
 *
 * @property binding FreeFormatDescriptionBinding
 */
class TextItemViewHolder(val binding: FreeFormatDescriptionBinding) : RecyclerView.ViewHolder(binding.rootView), BannerCallback {
    /**
     * Function called when banners loaded
     *
     * @param item CMS response object
     */
    override fun onBannersLoaded(item: HomeScreenItem) {
        with(binding.description) {
            text = item.title

            val typeface = typeface

            // Unlike the title holder, a null isBold gives normal weight.
            if (item.isBold == true) {
                setTypeface(typeface, Typeface.BOLD)
            } else {
                // Creating a NORMAL typeface from the current one clears bold kept from an earlier
                // item bound to this view.
                setTypeface(Typeface.create(this.typeface, Typeface.NORMAL), Typeface.NORMAL)
            }

            // Any font value other than the LARGE or SMALL keys, null included, gives MEDIUM.size;
            // the setter reads the value as sp.
            if (item.font == TextSize.LARGE.key) {
                textSize = TextSize.LARGE.size
            } else if (item.font == TextSize.SMALL.key) {
                textSize = TextSize.SMALL.size
            } else {
                textSize = TextSize.MEDIUM.size
            }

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
