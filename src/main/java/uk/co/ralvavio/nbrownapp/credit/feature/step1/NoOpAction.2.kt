package uk.co.ralvavio.nbrownapp.credit.feature.step1

/**
 * Stateless no-argument action; invoking it changes nothing and returns Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
