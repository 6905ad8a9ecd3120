/*
 * Base type so CategoryAdapter can bind card and row holders alike.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(categoryModel: CategoryObject)
}
