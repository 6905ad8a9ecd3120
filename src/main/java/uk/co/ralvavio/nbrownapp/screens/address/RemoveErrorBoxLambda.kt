/*
 * Removes the first error box whose text matches the event's message. It hides the error area once
 * no boxes remain.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

class RemoveErrorBoxLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<String>) -> Unit {

    override fun invoke(event: Event<String>) {
        val errorMsg = event.getContentIfNotHandled()
        if (errorMsg != null) {
            val childCount = fragment.binding.thirdInput.container.childCount
            for (i in 0 until childCount) {
                // Every child of the container is cast to ErrorBoxContentView, so it may hold only
                // that view type.
                if ((fragment.binding.thirdInput.container.getChildAt(i) as ErrorBoxContentView).getText() == errorMsg) {
                    fragment.binding.thirdInput.container.removeViewAt(i)
                    // Stopping after one removal keeps indices valid, and removes only one of two
                    // boxes with the same text.
                    break
                }
            }
            // Checked even when nothing matched, so an already empty container also hides the box.
            if (fragment.binding.thirdInput.container.childCount == 0) {
                fragment.newOrEditViewModel.isErrorBoxVisible.value = false
            }
        }
    }
}
