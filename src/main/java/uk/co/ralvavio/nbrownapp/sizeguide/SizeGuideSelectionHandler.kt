/*
 * Function object that forwards a chosen size guide name to the view model.
 */
package uk.co.ralvavio.nbrownapp.sizeguide

class SizeGuideSelectionHandler(private val viewModel: SizeGuideViewModel) : (String) -> Unit {

    override fun invoke(sizeGuideName: String) {
        viewModel.setSelectedSizeGuide(sizeGuideName)
    }
}
