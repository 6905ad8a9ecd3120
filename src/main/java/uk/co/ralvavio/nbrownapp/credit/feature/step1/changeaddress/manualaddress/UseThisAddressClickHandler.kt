/*
 * Handles the submit action of the manual address form. It marks the form as submitted and, if the
 * state reports it valid, builds an address from the form fields and passes it to the callback.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import uk.co.ralvavio.nbrownapp.utils.Address

class UseThisAddressClickHandler(
    private val viewModel: ManualAddressViewModel,
    private val onUseThisAddressClick: (Address) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // This is set before isValid is read, so the flag stays true even when submission is
        // rejected.
        viewModel.uiState.value = viewModel.uiState.value.copy(userHasSubmitted = true)
        // Only a valid address is passed on; the fields the form does not fill stay null.
        onUseThisAddressClick.invoke(
            if(viewModel.uiState.value.isValid){
                // The arguments are positional, so their order must match the Address
                // constructor's parameter order.
                with(viewModel.uiState.value.address) {
                    Address(
                        flatNumber,
                        houseNumber,
                        houseName,
                        addressLine1,
                        addressLine2,
                        null,
                        town,
                        null,
                        postcode,
                        null
                    )
                }
            } else {
                // The elvis return leaves invoke early, so the callback is never called with null.
                null
            } ?:return
        )
    }
}
