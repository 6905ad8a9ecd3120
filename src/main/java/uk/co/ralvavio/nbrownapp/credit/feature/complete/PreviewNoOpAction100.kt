package uk.co.ralvavio.nbrownapp.credit.feature.complete

/**
 * A do-nothing handler used as the action for the £100 sample screen.
 */
internal object PreviewNoOpAction100 : () -> Unit {
    override fun invoke() {
    }
}
