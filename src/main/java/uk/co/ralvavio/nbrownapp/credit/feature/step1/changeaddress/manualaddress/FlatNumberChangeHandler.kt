/*
 * Adapts the shared field-change callback into a one-argument handler that tags every value as
 * FLAT_NUMBER.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

internal class FlatNumberChangeHandler(
    private val onManualAddressFieldChange: (ManualAddressField, String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        onManualAddressFieldChange(ManualAddressField.FLAT_NUMBER, value)
    }
}
