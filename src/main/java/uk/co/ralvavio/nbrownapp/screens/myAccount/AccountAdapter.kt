/*
 * Shows CMS pages as tappable rows, each titled by the page's identifier. The caller sets items,
 * and onBindViewHolder fills a PageViewHolder's binding from the entry at that position and sends
 * row taps to the constructor callback.
 */
package uk.co.ralvavio.nbrownapp.screens.myAccount

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandHelper
import cms.CmsPageHolder
import app.databinding.PageCellWithImageBinding
import uk.co.ralvavio.nbrownapp.ColorResourceIds

class AccountAdapter(
    private val activity: Activity,
    private val callback: (List<CmsPageHolder>, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<CmsPageHolder> = listOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only PageViewHolder instances.
        val myHolder = holder as PageViewHolder
        val pageHolder = items[position]
        val binding = myHolder.binding
        binding.pageTitle.text = pageHolder.pageIdentifier
        val titleColor = when {
            // Pink is used only when the brand check passes and the page URL is exactly
            // "/loyalty"; every other page or brand gets black.
            BrandHelper.isSimplybe() && pageHolder.cmsPage.url == "/loyalty" -> ColorResourceIds.perks_pink
            else -> ColorResourceIds.nb_black
        }
        binding.pageTitle.setTextColor(activity.getColor(titleColor))
        // The list is read when the row is tapped, but the position is the one captured at bind
        // time.
        binding.rootView.setOnClickListener { callback(items, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PageCellWithImageBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return PageViewHolder(binding)
    }
}
