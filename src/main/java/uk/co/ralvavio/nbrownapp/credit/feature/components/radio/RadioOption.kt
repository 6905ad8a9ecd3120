/*
 * One radio choice: a title, a description and a nullable value of any type.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.components.radio

class RadioOption(
    val title: String,
    val description: String,
    val value: Any?
) {
    companion object
}
