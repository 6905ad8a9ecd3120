/*
 * Shows shop categories in a RecyclerView, using either image cards or plain text rows for every
 * item, as fixed by the constructor flag. Each holder gets the same click callback and calls it
 * with the category it is bound to.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShopCategoryBinding
import uk.co.ralvavio.nbrownapp.R

class CategoryAdapter(
    private val useCardLayout: Boolean,
    private val onCategoryClicked: (CategoryObject) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {
    /**
     * Starts empty, so the item count is zero until a list is assigned. Assigning a new list does
     * not refresh the view, so callers must notify the adapter afterwards.
     */
    var categories: List<CategoryObject> = listOf()
    override fun getItemCount() = categories.count()

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return if (useCardLayout) {
            val binding = ShopCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent as RecyclerView
            )
            CategoryCardViewHolder(binding, onCategoryClicked)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_category, parent, false)
            CategoryRowViewHolder(view, onCategoryClicked)
        }
    }
}
