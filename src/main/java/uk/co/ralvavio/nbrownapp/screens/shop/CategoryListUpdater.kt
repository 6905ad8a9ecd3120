package uk.co.ralvavio.nbrownapp.screens.shop

/**
 * Updates the CategoryAdapter with new category list and
 * notifies the RecyclerView of data changes via notifyDataSetChanged().
 */
class CategoryListUpdater(private val shopFragment: ShopFragment) : (List<CategoryObject>) -> Unit {
    override fun invoke(categories: List<CategoryObject>) {
        shopFragment.categoriesAdapter?.run {
            // The list reference is stored as is; every row is then rebound, with no diffing.
            this.categories = categories
            notifyDataSetChanged()
        }
    }
}
