/*
 * Adapts the shared field-change callback into a one-argument handler that tags every value as
 * ADDRESS_LINE_2.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

internal class AddressLine2ChangeHandler(
    private val onManualAddressFieldChange: (ManualAddressField, String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        onManualAddressFieldChange(ManualAddressField.ADDRESS_LINE_2, value)
    }
}
