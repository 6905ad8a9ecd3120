package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlinx.coroutines.flow.internal.AddAddressScreen
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

object AddAddressDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {

    override val route = "add_address"
    override val baseRoute = "add_address"
    override val style = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The new address goes back to the change-address list as an IdAddress with no id.
        val resultBackNavigator = resultBackNavigator<IdAddress>()
        // An address entered by hand on the manual sheet opened from here goes back the same way.
        resultRecipient<ManualAddressSheetDestination, IdAddress>().onNavResult { result ->
            if (result is NavResult.Value) resultBackNavigator.navigateBack(result = result.value)
        }
        AddAddressScreen(destinationsNavigator, resultBackNavigator)
    }
}
