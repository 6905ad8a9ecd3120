/*
 * Fills the returns banner title and subtitle from the checkout content of the shared CMS
 * repository, with a string resource as the fallback for each.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReturnMessageBinding
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepositoryProvider

class ReturnsViewHolder(val binding: ReturnMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindReturnsText() {
        val cmsViewModelProvider =
            CmsContentRepositoryProvider.getInstance()
        val checkoutContent = cmsViewModelProvider.contentData.checkoutContent
        val title = checkoutContent?.returnsContent?.bannerTitle
        val subtitle = checkoutContent?.returnsContent?.bannerSummary

        // A missing or empty CMS value falls back on its own: an empty bannerTitle shows
        // returns_title, while a non-empty bannerSummary is still used.
        binding.returnsTitle.text =
            if (title.isNullOrEmpty()) itemView.context.getString(StringResourceIds.returns_title) else title
        binding.returnsSubtext.text =
            if (subtitle.isNullOrEmpty()) itemView.context.getString(StringResourceIds.returns_subtitle) else subtitle

    }

}
