package uk.co.ralvavio.nbrownapp.credit.feature.destinations

/**
 * The id is nullable because the change_address route declares its argument with nullable = true.
 */
data class ChangeAddressNavArgs(
    val selectedAddressId: String?,
) {
    override fun toString() = "NavArgs(selectedAddressId=$selectedAddressId)"
}

/**
 * The sheet variant's arguments: there the id is a required path segment.
 */
data class SelectAddressNavArgs(
    val selectedAddressId: String,
)
