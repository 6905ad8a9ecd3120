package app.delivery

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeliveryInfoPromoBinding

/**
 * Holds the promo binding so DeliveryBenefitAdapter can set its text and icon.
 */
class IconViewHolder(context: Context, val binding: DeliveryInfoPromoBinding) : RecyclerView.ViewHolder(binding.rootView)
