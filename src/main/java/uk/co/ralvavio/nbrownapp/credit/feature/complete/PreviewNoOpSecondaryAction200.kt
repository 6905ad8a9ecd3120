package uk.co.ralvavio.nbrownapp.credit.feature.complete

/**
 * A do-nothing handler used as the second action for the £200 sample screen.
 */
internal object PreviewNoOpSecondaryAction200 : () -> Unit {
    override fun invoke() {
    }
}
