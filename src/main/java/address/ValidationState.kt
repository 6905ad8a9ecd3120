package address

/**
 * The states an address form field is in, by name the values of AddressFormViewModel.statusField:
 * shown and required, shown but optional, or hidden. The manual address form compares a field's
 * state with these names.
 */
enum class ValidationState {
    VISIBLE,
    OPTIONAL,
    GONE
}
