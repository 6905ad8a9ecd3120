/*
 * Passes an address screen's result to the view model's selectAddress after casting its value to
 * Address; Canceled and other non-Value results are ignored.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.NavResult
import uk.co.ralvavio.nbrownapp.utils.Address

class AddressResultHandler(
    private val viewModel: CreditApplicationStepOneViewModel
) : (NavResult<kotlin.Any?>) -> Unit {
    override fun invoke(result: NavResult<kotlin.Any?>) {
        if (result is NavResult.Value) {
            viewModel.selectAddress(result.value as Address)
        }
    }
}
