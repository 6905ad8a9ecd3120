/*
 * Wraps an index-taking callback as a function object that forwards each index it receives
 * unchanged.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper

class DeletePhotoClickHandler(private val onDeletePhotoClicked: (index: Int) -> Unit) :
    (Int) -> Unit {

    override fun invoke(index: Int) {
        onDeletePhotoClicked(index)
    }

}
