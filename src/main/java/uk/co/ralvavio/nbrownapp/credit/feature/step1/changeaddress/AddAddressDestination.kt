/*
 * Compose Destinations entry point for the add-address screen. Its DestinationScope takes Unit, so
 * it has no navigation arguments, and any IdAddress the screen returns goes back to the caller
 * through resultBackNavigator.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlinx.coroutines.flow.internal.AddAddressScreen

/**
 * The scope's navigator and the result navigator pass to AddAddressScreen unchanged.
 */
@Composable
fun AddAddressDestination(
    scope: DestinationScope<Unit>,
    resultBackNavigator: ResultBackNavigator<IdAddress>,
) {
    AddAddressScreen(
        navigator = scope.destinationsNavigator,
        resultBackNavigator = resultBackNavigator
    )
}
