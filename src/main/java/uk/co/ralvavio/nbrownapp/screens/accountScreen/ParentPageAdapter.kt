/*
 * Shows each page's title as a clickable row and reports the tapped row's position to the
 * callback, leaving the action to the owner. Cells are inflated from ParentPageCellBinding and
 * wrapped in ProductViewHolder. Binding casts back to both of those types.
 */
package uk.co.ralvavio.nbrownapp.screens.accountScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParentPageCellBinding
import uk.co.ralvavio.nbrownapp.helpers.ProductViewHolder
import uk.co.ralvavio.nbrownapp.network.objects.cms.Page

class ParentPageAdapter(
    private val pages: List<Page>,
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ParentPageCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because onCreateViewHolder only ever creates this holder with this
        // binding.
        val binding = (holder as ProductViewHolder).binding as ParentPageCellBinding
        binding.rootView.text = pages[position].title
        // The position captured at bind time indexes the same list the caller passed in.
        binding.rootView.setOnClickListener { callback(position) }
    }
}
