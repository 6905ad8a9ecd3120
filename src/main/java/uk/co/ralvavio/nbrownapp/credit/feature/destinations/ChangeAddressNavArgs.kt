package uk.co.ralvavio.nbrownapp.credit.feature.destinations

/**
 * The id is nullable because the change_address route declares its argument with nullable = true.
 */
data class ChangeAddressNavArgs(
    val selectedAddressId: String?,
) {
    override fun toString() = "NavArgs(selectedAddressId=$selectedAddressId)"
}
