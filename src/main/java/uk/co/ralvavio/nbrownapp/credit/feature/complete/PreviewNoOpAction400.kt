package uk.co.ralvavio.nbrownapp.credit.feature.complete

/**
 * A do-nothing handler used as the action for the £400* assumed-pass sample.
 */
internal object PreviewNoOpAction400 : () -> Unit {
    override fun invoke() {
    }
}
