/*
 * Accepts a ReadMoreItem and ignores it, usable wherever a (ReadMoreItem) -> Unit callback is
 * needed.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1


internal object NoOpConsumer : Function1<ReadMoreItem, Unit> {
    override fun invoke(p1: ReadMoreItem) {
        //NoOp
    }
}
