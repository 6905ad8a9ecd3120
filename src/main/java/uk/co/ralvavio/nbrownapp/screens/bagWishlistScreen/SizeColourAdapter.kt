/*
 * Lists size or colour options in a RecyclerView with one row per option. The row whose display
 * name equals selectedSizeColour gets a tick, and out-of-stock options are greyed out and
 * labelled. Every row is created as a WishlistHeaderViewHolder that holds the click callback, and
 * tapping a row passes that row's option back through it.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BagSizeOptionBinding
import logging.logDebug
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class SizeColourAdapter(
    private val sizeColourList: List<SizeColourOption>,
    private val selectedSizeColour: String,
    private val onClickListener: (sizeColourObject: SizeColourOption) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = BagSizeOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView,
        )
        // The adapter has a single view type, so every row uses this holder and the else branch in
        // binding is not reached through this method.
        return WishlistHeaderViewHolder(
            binding,
            onClickListener
        )
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val sizeColourObject = sizeColourList[position]
        when (holder) {
            is WishlistHeaderViewHolder -> {
                with(holder.binding) {
                    // Out-of-stock rows are disabled, so taps on them do not reach the click
                    // listener set below.
                    rootView.isEnabled = !sizeColourObject.isOutOfStock
                    val sizeColour = sizeColourObject.displayName

                    colourText.setText(sizeColour)

                    colourText.setEnabled(!sizeColourObject.isOutOfStock)

                    outOfStockText.visibility =
                        if (sizeColourObject.isOutOfStock) View.VISIBLE else View.GONE
                    // The tick needs both a name match and stock. For example, if "M" is selected
                    // but out of stock, no row shows the tick.
                    selectedColourImage.visibility =
                        if (sizeColour == selectedSizeColour && !sizeColourObject.isOutOfStock) View.VISIBLE else View.GONE
                    rootView.setOnClickListener { holder.onClickListener(sizeColourObject) }
                }
            }
            else -> {
                logDebug("Unable to bind item as it doesn't match the expected view holder")
            }
        }
    }

    override fun getItemCount(): Int {
        return sizeColourList.size
    }
}
