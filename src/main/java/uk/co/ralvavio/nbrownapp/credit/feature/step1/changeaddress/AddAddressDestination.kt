package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlinx.coroutines.flow.internal.b

/**
 * The star-projected navigator accepts any result type, and both arguments pass to b unchanged.
 */
@Composable
fun AddAddressDestination(
    scope: DestinationScope<AddAddressNavArgs>,
    resultBackNavigator: ResultBackNavigator<*>,
) {
    b(
        navArgs = scope.navArgs,
        resultNavigator = resultBackNavigator
    )
}
