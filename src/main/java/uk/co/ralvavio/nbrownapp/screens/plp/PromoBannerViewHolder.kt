/*
 * Holds one promo banner row: bind copies the banner's alt text, offer title and offer code into
 * the views and gives the secondary and primary buttons PromoClickListeners with actions 0 and 1,
 * which show the offer terms or copy the code.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoButtonsTextBinding
import uk.co.ralvavio.nbrownapp.network.objects.cms.PromoBanner

class PromoBannerViewHolder(
    val binding: TwoButtonsTextBinding,
    val promoBannerCallback: ProductListListener
) : RecyclerView.ViewHolder(binding.root) {

    /** Receives a link clicked on the banner; with none set, the click is ignored. */
    var onLinkClick: (String) -> Unit = {}

    fun bind(viewModel: PromoBanner) {
        itemView.contentDescription = viewModel.altText
        binding.subtitleText.text = viewModel.offerTitle
        binding.titleText.text = viewModel.offerCode
        binding.secondaryButton.setOnClickListener(PromoClickListener(this, viewModel, 0))
        binding.primaryButton.setOnClickListener(PromoClickListener(this, viewModel, 1))
    }
}
