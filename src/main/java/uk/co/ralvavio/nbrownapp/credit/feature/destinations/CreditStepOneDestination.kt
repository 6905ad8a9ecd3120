package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import navresults.rememberResult
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneScreen
import uk.co.ralvavio.nbrownapp.credit.feature.step1.CreditApplicationStepOneViewModel
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.utils.Address

object CreditStepOneDestination : CreditNavDestination<Unit>, com.ramcosta.composedestinations.spec.a_2,
    com.ramcosta.composedestinations.spec.k_2 {
    override val route = "credit_application_step_one_screen"
    override val routeName = "credit_application_step_one_screen"
    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    override fun parseArguments(bundle: Bundle) = Unit

    @Composable
    override fun Content(scope: DestinationScope<Unit>) {
        // This cast throws for any other scope type; the lookups below depend on it.
        scope as com.ramcosta.composedestinations.scope.f_2<*>
        // Dependencies available to this destination, used to look up the view model
        val provider = scope.f()
        // Each result is keyed by the sheet destination that sends it and by the value type
        // expected back.
        CreditApplicationStepOneScreen(
            stateHolder = scope.h(),
            manualPreviousAddressResult = rememberResult(scope.b(), ManualPreviousAddressSheetDestination::class.java, Address::class.java),
            constraintsSheetResult = rememberResult(scope.b(), DateOfBirthDestination::class.java, Boolean::class.javaObjectType),
            exitConfirmationResult = rememberResult(scope.b(), ExitConfirmationSheetDestination::class.java, Boolean::class.javaObjectType),
            changeAddressResult = rememberResult(scope.b(), ChangeAddressSheetDestination::class.java, IdAddress::class.java),
            viewModel = provider.require(CreditApplicationStepOneViewModel::class),
        )
    }

}
