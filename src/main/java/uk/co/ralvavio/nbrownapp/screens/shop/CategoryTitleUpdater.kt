/*
 * Sets the toolbar title to a category's name and shows the up arrow. Nothing happens when the
 * fragment has no activity.
 */
package uk.co.ralvavio.nbrownapp.screens.shop

class CategoryTitleUpdater(private val innerFragment: InnerLevelCategoriesFragment) :
    (CategoryObject) -> Unit {

    override fun invoke(category: CategoryObject) {
        innerFragment.mainActivity?.setToolbarTitle(category.name, false)
        innerFragment.mainActivity?.supportActionBar?.let { supportActionBar ->
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }
}
