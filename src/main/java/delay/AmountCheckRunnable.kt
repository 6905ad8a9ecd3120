package delay

import uk.co.ralvavio.nbrownapp.screens.makeAPayment.otherAmount.OtherAmountFragment

/**
 * Posted with a delay after each change to the other-amount field. Only the run for the latest
 * change validates the amount, so typing quickly validates once. action 2 is the amount check.
 */
class AmountCheckRunnable(
    private val fragment: OtherAmountFragment,
    private val changeCount: Int,
    private val action: Int
) : Runnable {
    override fun run() {
        if (action == 2 && fragment.flag == changeCount && fragment.view != null) {
            fragment.validateAmount()
        }
    }
}
