/*
 * Lists inner-level categories by name from a fixed list given at construction, with no layout
 * choice and no image. Rows are set up here rather than in the holder, through the binding the
 * holder exposes.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InnerLevelCategoryBinding

class CategoryListAdapter(private val categoryList: List<CategoryObject>, private val onClickListener: (CategoryObject) -> Unit) :
    RecyclerView.Adapter<InnerLevelCategoryViewHolder>() {
    override fun getItemCount(): Int {
        return categoryList.size
    }
    override fun onBindViewHolder(holder: InnerLevelCategoryViewHolder, position: Int) {
        val category = categoryList[position]
        val binding = holder.binding
        binding.categoryTV.text = category.name
        // Set again on every bind, so a recycled row always reports the category at its current
        // position.
        binding.root.setOnClickListener {
            onClickListener.invoke(category)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerLevelCategoryViewHolder {
        val binding = InnerLevelCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent as RecyclerView
        )
        return InnerLevelCategoryViewHolder(binding, onClickListener)
    }
}
