/*
 * Adapts the shared field-change callback into a one-argument handler that tags every value as
 * HOUSE_NAME.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

internal class HouseNameChangeHandler(
    private val onManualAddressFieldChange: (ManualAddressField, String) -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        onManualAddressFieldChange(ManualAddressField.HOUSE_NAME, value)
    }
}
