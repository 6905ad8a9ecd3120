/*
 * Adapts a result back navigator into an (Address) -> Unit callback that navigates back and
 * delivers the given address as the result, with false as the second argument.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.result.ResultBackNavigator
import uk.co.ralvavio.nbrownapp.utils.Address

class NavigateBackFunctionReference(private val receiver: ResultBackNavigator<Address>) : (Address) -> Unit {
    override fun invoke(address: Address) {
        receiver.navigateBack(address, false)
    }
}
