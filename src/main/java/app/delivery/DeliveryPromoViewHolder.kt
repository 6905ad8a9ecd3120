/*
 * Keeps a row's context and binding, so DeliveryPromoAdapter can look up the currency string and
 * fill the row.
 */
package app.delivery

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliveryInfoItemBinding

class DeliveryPromoViewHolder(val context: Context,
                              val binding: DeliveryInfoItemBinding) : RecyclerView.ViewHolder(binding.rootView)
