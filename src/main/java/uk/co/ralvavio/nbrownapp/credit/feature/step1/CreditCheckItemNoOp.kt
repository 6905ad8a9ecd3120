/*
 * A ReadMoreItem callback that ignores its item, for preview use.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

internal object CreditCheckItemNoOp : (ReadMoreItem) -> Unit {
    override fun invoke(item: ReadMoreItem) {
        // No-op for preview
    }
}
