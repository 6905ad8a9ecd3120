/*
 * Adapts the view model's copy-code handler into a plain (String) -> Unit callback.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

// Function reference to PlpViewModel.onPromoCopyCodeClick.
internal class PromoCopyCodeClickReference(private val receiver: PlpViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        receiver.onPromoCopyCodeClick(code)
    }
}
