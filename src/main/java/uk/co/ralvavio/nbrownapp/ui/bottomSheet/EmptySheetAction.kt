/*
 * A no-op action, used as showBottomSheet's default close handler.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet

object EmptySheetAction : () -> Unit {

    override fun invoke() {
        // do nothing
    }

}
