/*
 * Holds a bag product row, binding the product price layout to its view and exposing bag options
 * and a price formatter as public properties.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductPriceBinding
import app.edititem.BagOptions
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter

class BagProductViewHolder(
    val view: View,
    val bagOptions: BagOptions,
    val productTextFormatter: PriceTextFormatter,
) : RecyclerView.ViewHolder(view) {

    companion object {
        val viewType = 0
    }

    val binding = ProductPriceBinding.bind(view)

}
