package uk.co.ralvavio.nbrownapp.screens.address

import ui.message.Event
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

class RemoveErrorBoxLambda(private val fragment: AddressNewOrEditFragment) :
    (Event<String>) -> Unit {

    override fun invoke(event: Event<String>) {
        val errorMsg = event.getContentIfNotHandled()
        if (errorMsg != null) {
            val childCount = fragment.binding.thirdInput.errorContainer.childCount
            // The loop removes only the first matching box. It breaks because removing a child
            // shifts the later indices.
            for (i in 0 until childCount) {
                // Assumes every child of errorContainer is an ErrorBoxContentView.
                if ((fragment.binding.thirdInput.errorContainer.getChildAt(i) as ErrorBoxContentView).text == errorMsg) {
                    fragment.binding.thirdInput.errorContainer.removeViewAt(i)
                    break
                }
            }
            // Hides the error area only after the last box is removed.
            if (fragment.binding.thirdInput.errorContainer.childCount == 0) {
                fragment.getViewModel2().errorVisible.value = false
            }
        }
    }
}
