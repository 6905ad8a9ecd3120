package uk.co.ralvavio.nbrownapp.screens.productSearch

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewRecentSearchesHeaderBinding

/** Shared instances behind RecentSearchesStore.getInstance(). */
object RecentSearchesStoreHolder {
    var instance: RecentSearchesStore? = null
}

object RecentSearchesRepositoryHolder {
    var instance: RecentSearchesRepository? = null
}

/** The header row of the recent-searches list; its clear button is looked up on bind. */
class ProductViewHolder(val binding: ViewRecentSearchesHeaderBinding) : RecyclerView.ViewHolder(binding.root)
