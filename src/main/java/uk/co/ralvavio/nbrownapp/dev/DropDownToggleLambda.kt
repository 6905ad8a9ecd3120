/*
 * Flips one parent row's expanded flag in the fragment's live data, then reassigns the list so
 * observers redraw.
 */
package uk.co.ralvavio.nbrownapp.dev

class DropDownToggleLambda(private val fragment: ScreenTestToolsFragment) : (TestUtilDropDownParent, Int) -> Unit {
    override fun invoke(parentItem: TestUtilDropDownParent, indexOfParent: Int) {
        fragment.testItemsLiveData.value?.let {
            // The toggle is skipped unless the item at that index is still equal to the one that
            // was tapped.
            if (it[indexOfParent] == parentItem) {
                it[indexOfParent].isExpanded = !it[indexOfParent].isExpanded
                fragment.testItemsLiveData.value = it
            }
        }
    }
}
