package checkout.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CreditHiwFooterBinding

/**
 * View holder for type [TYPE_LEGAL_INFO]
 *
 */
class LegalInfoViewHolder(val binding: CreditHiwFooterBinding) : RecyclerView.ViewHolder(binding.root)
