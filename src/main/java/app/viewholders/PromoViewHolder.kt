/*
 * Holds a promo code row built from its binding root.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PromoCodeBinding

class PromoViewHolder(val binding: PromoCodeBinding) :
    RecyclerView.ViewHolder(binding.root)
