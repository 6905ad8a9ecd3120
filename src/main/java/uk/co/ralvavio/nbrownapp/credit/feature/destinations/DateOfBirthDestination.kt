package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlinx.coroutines.flow.internal.DateOfBirthSheet
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

/**
 * Bottom sheet telling the customer how to change a wrong date of birth. It takes no arguments.
 */
object DateOfBirthDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {
    override val baseRoute = "date_of_birth_bottom_sheet"
    override val route = baseRoute
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        DateOfBirthSheet(phoneNumber = stringResource(CreditStrings.date_of_birth_helpline_number))
    }
}
