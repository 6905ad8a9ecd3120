/*
 * Wraps a no-argument callback as a function object that runs it on each invoke.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

class AddPhotoClickHandler(private val onAddPhotoClicked: () -> Unit) : () -> Unit {

    override fun invoke() {
        onAddPhotoClicked()
    }

}
