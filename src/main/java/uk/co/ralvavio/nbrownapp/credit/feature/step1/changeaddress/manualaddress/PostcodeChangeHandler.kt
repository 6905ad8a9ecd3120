/*
 * Adapts the shared field-change callback into a one-argument handler that tags every value as
 * POSTCODE.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

internal class PostcodeChangeHandler(
    private val onManualAddressFieldChange: (ManualAddressField, String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        onManualAddressFieldChange(ManualAddressField.POSTCODE, value)
    }
}
