package uk.co.ralvavio.nbrownapp.credit.feature.complete

/**
 * A do-nothing handler used as the first action for the £200 sample screen.
 */
internal object PreviewNoOpAction200 : () -> Unit {
    override fun invoke() {
    }
}
