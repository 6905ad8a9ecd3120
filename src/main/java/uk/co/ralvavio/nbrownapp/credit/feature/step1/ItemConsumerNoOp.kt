/*
 * A shared ReadMoreItem callback object that ignores the item passed in.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object ItemConsumerNoOp : (ReadMoreItem) -> Unit {
    override fun invoke(it: ReadMoreItem) {
        // No-op
    }
}
