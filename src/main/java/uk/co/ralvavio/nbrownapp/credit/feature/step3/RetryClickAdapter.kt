/*
 * Adapts a plain retry callback to ClickableText's offset handler, ignoring the offset.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

class RetryClickAdapter(
    private val onRetryClick: () -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        onRetryClick()
    }
}
