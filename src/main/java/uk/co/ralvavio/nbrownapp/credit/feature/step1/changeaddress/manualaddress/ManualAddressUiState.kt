/*
 * Turns an Address and a submitted flag into field error flags and an overall validity, all
 * computed once when the instance is built.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import uk.co.ralvavio.nbrownapp.utils.Address

data class ManualAddressUiState(
    val address: Address,
    val userHasSubmitted: Boolean = false
) {
    // Field errors are only raised once the user has submitted the form.
    val errors = ManualAddressErrors(
        address.flatNumber.isNullOrEmpty()
                && address.houseName.isNullOrEmpty()
                && address.houseNumber.isNullOrEmpty()
                && userHasSubmitted,
        address.addressLine1.isEmpty()
                && userHasSubmitted,
        address.town.isEmpty()
                && userHasSubmitted,
        address.postcode.isEmpty()
                && userHasSubmitted
    )

    /**
     * Before submission every error flag is false, yet isValid stays false, so a fresh form never
     * counts as valid.
     */
    val isValid = errors.errorCount == 0 && userHasSubmitted
}
