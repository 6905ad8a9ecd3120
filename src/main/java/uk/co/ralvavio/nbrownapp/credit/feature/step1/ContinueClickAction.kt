package uk.co.ralvavio.nbrownapp.credit.feature.step1

/** Trivial forwarding callback that invokes onContinueClick. */
class ContinueClickAction(
    private val onContinueClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onContinueClick()
    }
}
