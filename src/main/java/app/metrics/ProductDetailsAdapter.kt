/*
 * Shows a list of product-detail items in a RecyclerView, using one of four layouts per item.
 * Lists pass through the AsyncListDiffer, whose currentList supplies the item count, the view
 * types and the item to bind. onCreateViewHolder turns the item's viewType() number into a holder.
 * onBindViewHolder fills that holder only when the holder class and the item class agree, and it
 * resolves text with the holder's context.
 */
package app.metrics

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductDetailsHeaderBinding
import app.databinding.ProductDetailsParagraphBinding
import app.databinding.ProductDetailsRowBinding
import app.logging.Logger2
import uk.co.ralvavio.nbrownapp.LayoutResources

class ProductDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs each new list in the background with ProductDetailsDiffCallback and posts the changes
     * to this adapter, so new lists go to differ.submitList and not to the adapter.
     */
    val differ = AsyncListDiffer(
        this,
        ProductDetailsDiffCallback(),
    )

    /**
     * The view type is the item's viewType(): 0 is header, 1 is line break, 2 is paragraph, 3 is
     * table row.
     */
    override fun getItemViewType(position: Int) = differ.currentList[position].viewType()

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                // The cast throws if the parent is not a RecyclerView, and the same holds for
                // types 2 and 3.
                val binding = ItemProductDetailsHeaderBinding.inflate(inflater, parent as RecyclerView)
                ProductDetailsTextViewHolder(binding)
            }
            1 -> ProductDetailsSpacerViewHolder(
                inflater.inflate(
                    LayoutResources.item_product_details_line_break,
                    parent,
                    false,
                ),
            )
            2 -> {
                val binding = ProductDetailsParagraphBinding.inflate(inflater, parent as RecyclerView)
                ProductDetailsLinkViewHolder(binding)
            }
            3 -> {
                val binding = ProductDetailsRowBinding.inflate(inflater, parent as RecyclerView)
                ProductDetailsTableRowViewHolder(binding)
            }
            else -> {
                Logger2.d("unexpected item type in ProductDetailsAdapter")
                ProductDetailsSpacerViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Both the holder and the item class are checked, because the view type comes from viewType() and
     * not from the class. A mismatch is logged and left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        when {
            // Example: a ProductDetailsTitleObject built with viewType 3 gets a table-row holder,
            // so it falls through to the else branch and is only logged.
            holder is ProductDetailsTextViewHolder &&
                    item is ProductDetailsTitleObject -> {
                holder.binding.titleText.text = item.title.resolve(holder.itemView.context)
            }
            holder is ProductDetailsLinkViewHolder &&
                    item is ProductDetailsHtmlObject -> {
                val binding = holder.binding
                // LinkMovementMethod lets the link spans in the text react to taps.
                with(binding.subtitle) {
                    isClickable = true
                    movementMethod = LinkMovementMethod.getInstance()
                }
                binding.subtitle.text = item.textLink.trim()
            }
            holder is ProductDetailsSpacerViewHolder &&
                    item is ProductDetailsLineBreakObject -> Unit
            holder is ProductDetailsTableRowViewHolder &&
                    item is ProductDetailsTableRowObject -> {
                val binding = holder.binding
                with(binding) {
                    // The name is resolved with the holder's context, while the value is set as
                    // given.
                    rowName.text = item.name.resolve(holder.itemView.context)
                    rowValue.text = item.value
                }
            }
            else -> Logger2.d(
                "Unable to bind product details item as it doesn't match the expected view holder"
            )
        }
    }

    companion object

}
