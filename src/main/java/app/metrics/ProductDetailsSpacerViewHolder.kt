/*
 * Wraps any view with no binding, for line breaks and unknown types.
 */
package app.metrics

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProductDetailsSpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
