/*
 * Registers a bottom-sheet destination whose route is just its base route, and whose content gets
 * a Boolean result navigator to answer with.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import kotlinx.coroutines.flow.internal.DateOfBirthBottomSheet

/**
 * Bottom sheet telling the customer how to change a wrong date of birth. It takes no arguments.
 */
object DateOfBirthDestination : CreditNavDestination<Unit>, DirectionDestinationSpec {
    override val baseRoute = "date_of_birth_bottom_sheet"
    override val route = baseRoute
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The Boolean goes back to the opener; step one's dateOfBirthBottomSheetRecipient receives
        // it.
        DateOfBirthBottomSheet(resultBackNavigator<Boolean>())
    }
}
