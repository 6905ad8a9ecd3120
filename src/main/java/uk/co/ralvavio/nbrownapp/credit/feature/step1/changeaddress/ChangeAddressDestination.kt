/*
 * Compose Destinations entry point for the change-address screen, whose arguments come from
 * ChangeAddressNavArgs. It wires two result channels: one receives an IdAddress back from
 * AddAddressDestination, and the other sends the chosen IdAddress back to whichever destination
 * opened this one.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import kotlinx.coroutines.flow.internal.ChangeAddressScreen
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.AddAddressDestination
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.ChangeAddressNavArgs

/**
 * Passes the navigator, the add-address result recipient, the nullable selectedAddressId and the
 * IdAddress result navigator unchanged to ChangeAddressScreen.
 */
@Composable
fun ChangeAddressDestination(
    scope: DestinationScope<ChangeAddressNavArgs>,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
    selectedAddressId : String?,
) {
    ChangeAddressScreen(
        navigator = scope.destinationsNavigator,
        resultRecipient = scope.resultRecipient<AddAddressDestination, IdAddress>(),
        selectedAddressId = selectedAddressId,
        resultBackNavigator = resultBackNavigator
    )
}
