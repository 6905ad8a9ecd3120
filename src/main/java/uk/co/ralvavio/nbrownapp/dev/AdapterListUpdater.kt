/*
 * Pushes a new parent list into the tools fragment's adapter differ, then forces a full redraw.
 */
package uk.co.ralvavio.nbrownapp.dev

class AdapterListUpdater(private val fragment: ScreenTestToolsFragment) : (List<TestUtilDropDownParent>) -> Unit {
    override fun invoke(listOfParents: List<TestUtilDropDownParent>) {
        fragment.adapter.differ.submitList(listOfParents)
        fragment.adapter.notifyDataSetChanged()
    }
}
