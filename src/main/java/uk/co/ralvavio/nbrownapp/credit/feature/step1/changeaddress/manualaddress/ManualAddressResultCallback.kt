/*
 * Turns a confirmed manual address into an IdAddress, with null as its first argument. It then
 * navigates back, delivering that value as the result to the previous destination.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.manualaddress

import com.ramcosta.composedestinations.result.ResultBackNavigator
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.utils.Address

class ManualAddressResultCallback (
    private val resultBackNavigator: ResultBackNavigator<IdAddress>
) : (Address) -> Unit {
    override fun invoke(address: Address) {
        resultBackNavigator.navigateBack(
            IdAddress(null, address),
            false
        )
    }
}
