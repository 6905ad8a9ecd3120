/*
 * Dismisses whatever dialog the manager holds when invoked, if any.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet

class DismissSheetAction(private val manager: BottomSheetManager) : () -> Unit {

    override fun invoke() {
        manager.dialog?.dismiss()
    }

}
