package uk.co.ralvavio.nbrownapp.credit.feature.step1

/**
 * Discards both the String and the Boolean; one shared instance that holds no state.
 */
object StringBooleanIgnoringCallback : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) = Unit
}
