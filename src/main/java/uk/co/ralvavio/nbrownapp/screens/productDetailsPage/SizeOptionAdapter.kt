/*
 * Lists size or colour options in a RecyclerView, one selector row per SizeColourOption. Binding
 * sets the label, the stock and recommended badges, the prices when allowed and an optional Glide
 * thumbnail. It then routes row clicks through a ClickRouter built with this adapter and the
 * option. Out-of-stock rows are disabled. The price formatter given here is handed to every view
 * holder at creation and read back from the holder during binding.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.ProductSelectorOptionBinding
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.helpers.PriceTextFormatter
import uk.co.ralvavio.nbrownapp.screens.plp.filters.ClickRouter

class SizeOptionAdapter(
    val items: List<SizeColourOption>,
    val onItemClickedListener: (SizeColourOption) -> Unit,
    val productTextFormatter: PriceTextFormatter,
    val showPricing: Boolean
) : RecyclerView.Adapter<ProductDetailsViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProductDetailsViewHolder, position: Int) {
        val sizeColourOption = items[position]
        val isItemClickable = !sizeColourOption.isOutOfStock
        // A disabled row still gets the click listener below, but a disabled view does not perform
        // clicks, so out-of-stock options can't be picked by touch.
        holder.itemView.isEnabled = isItemClickable
        with(holder.binding) {
            titleText.text = sizeColourOption.displayName
            // Price text and colour are written only when pricing shows. Otherwise a recycled
            // holder keeps earlier values, which are hidden because pricingLayout becomes GONE.
            if (!sizeColourOption.isOutOfStock && showPricing) {
                val sellingPriceFormatted = holder.productTextFormatter.formatFloatPrice(sizeColourOption.price)
                this.priceText.text = sellingPriceFormatted
                val wasPriceFormatted =
                    holder.productTextFormatter.formatWasPrice(sizeColourOption.wasPrice, sizeColourOption.price)
                wasPriceText.text = wasPriceFormatted
                // A non-empty was-price text turns the selling price to the alert colour, and
                // otherwise to black. Both branches set the colour, so a reused row shown with
                // pricing never keeps a stale colour.
                if (!wasPriceFormatted.isNullOrEmpty()) {
                    this.priceText.setTextColor(root.context.getColor(ColorResourceIds.nb_alert))
                } else {
                    this.priceText.setTextColor(root.context.getColor(ColorResourceIds.black))
                }
            }
            pricingLayout.visibility = if (!sizeColourOption.isOutOfStock && showPricing) View.VISIBLE else View.GONE
            outOfStockText.visibility = if (sizeColourOption.isOutOfStock) View.VISIBLE else View.GONE
            zaldenexRecommendedLayout.visibility = if (sizeColourOption.isRecommendedSize) View.VISIBLE else View.GONE
            val thumbnailUrl: String? = sizeColourOption.thumbnailUrl
            // Null and empty URLs both hide the thumbnail and skip the Glide load.
            val showThumbnailImage: Boolean = !thumbnailUrl.isNullOrEmpty()
            thumbnailImage.visibility = if (showThumbnailImage) View.VISIBLE else View.GONE
            thumbnailImage.clipToOutline = true
            if (showThumbnailImage) {
                // The image loads with the application context, so the request is not tied to the
                // row's activity lifecycle.
                val app = holder.itemView.context.applicationContext
                Glide.with(app)
                    .load(sizeColourOption.thumbnailUrl)
                    .centerInside()
                    .into(thumbnailImage)
            }
            holder.itemView.setOnClickListener(ClickRouter(this@SizeOptionAdapter, 3, sizeColourOption))
        }
    }

    /** Returns a ViewHolder that represents the given `viewType`. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailsViewHolder {
        // The cast requires the parent to be a RecyclerView, and any other parent throws
        // ClassCastException.
        val itemBinding = ProductSelectorOptionBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return ProductDetailsViewHolder(itemBinding, productTextFormatter)
    }
}
