/*
 * Shows a category's name in a plain row and reports taps on it.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.View
import app.databinding.CategoryItemBinding

class CategoryRowViewHolder(
    view: View,
    private val onCategoryClicked: (CategoryObject) -> Unit
) : CategoryViewHolder(view) {
    /**
     * Binds to the view the adapter already inflated, instead of inflating a new one.
     */
    private val binding = CategoryItemBinding.bind(view)

    override fun bind(categoryModel: CategoryObject) {
        binding.categoryText.text = categoryModel.name
        binding.root.setOnClickListener {
            onCategoryClicked.invoke(categoryModel)
        }
    }
}
