/*
 * Click listener that opens the fragment's image gallery with the given image strings, taking the
 * start index from clickType.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class CarouselClickListener(
    private val clickType: Int,
    private val imageStrings: MutableList<String>,
    private val fragment: ProductDetailsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (clickType == 0 || clickType == 1) {
            fragment.openImageGallery(0, imageStrings)
        } else {
            val lpm = fragment.binding.rvImages.layoutManager as LinearLayoutManager
            // The gallery starts at the first fully visible carousel item; this position is -1
            // when no item is fully visible.
            fragment.openImageGallery(lpm.findFirstCompletelyVisibleItemPosition(), imageStrings)
        }
    }
}
