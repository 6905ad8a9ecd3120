/*
 * A shared ReadMoreItem callback object that ignores the item passed in.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object ItemIgnoringLambda : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
        // No-op
    }
}
