package productholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told the product code of a clicked product.
 */
fun interface ProductClickListener {
    fun onProductClick(productCode: String)
}

/**
 * Holder of a product row; with no [productClickListener] a click on it is ignored.
 */
class ProductViewHolder(itemView: View, val productClickListener: ProductClickListener?) : RecyclerView.ViewHolder(itemView)
