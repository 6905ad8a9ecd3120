package uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import kotlinx.coroutines.flow.internal.d

/**
 * Passes the nav args, the String result navigator and the nullable selectedAddressId unchanged to
 * d.
 */
@Composable
fun ChangeAddressDestination(
    scope: DestinationScope<SelectedAddressNavArgs>,
    resultBackNavigator: ResultBackNavigator<String>,
    selectedAddressId : String?,
) {
    d(
        navArgs = scope.navArgs,
        resultNavigator = resultBackNavigator,
        selectedAddressId = selectedAddressId
    )
}
