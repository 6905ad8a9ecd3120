package uk.co.ralvavio.nbrownapp.credit.feature.step1

/**
 * Stateless (String) -> Unit that discards its argument; one shared instance serves every caller.
 */
object StringIgnoringCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
