package app.delivery

import android.content.Context
import androidx.recyclerview.widget.p3_2
import app.databinding.DeliveryInfoItemBinding

/**
 * Keeps the context so the adapter can read the currency symbol string.
 */
class DeliveryPromoViewHolder(val context: Context,
                              val binding: DeliveryInfoItemBinding) : p3_2(binding.rootView)
