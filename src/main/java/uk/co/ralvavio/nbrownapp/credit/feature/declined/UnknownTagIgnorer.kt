/*
 * Open-tag callback that receives a tag name and does nothing with it.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.declined

internal object UnknownTagIgnorer : Function1<String, Unit> {
    override fun invoke(tag: String) {}
}
