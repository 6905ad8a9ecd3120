/*
 * Handles a read-more click on a terms item. If an activity is present, it records a READ_MORE
 * analytics event under the item's title. It then opens the terms bottom sheet at the given index,
 * and this navigation runs even when activity is null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import uk.co.ralvavio.nbrownapp.core.analytics.ContentAction
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.destinations.TermsAndConditionsBottomSheetDestination

internal class CreditItemNavigateLambda(
    private val activity: CreditApplicationActivity?,
    private val navigator: DestinationsNavigator
) : (Int, ReadMoreItem) -> Unit {
    override fun invoke(initial: Int, item: ReadMoreItem) {
        activity?.apply {
            trackTermsAnalytics(item.title, ContentAction.READ_MORE)
        }
        // The route is the destination's route name plus the index, so an initial of 2 yields
        // "<routeName>/2".
        navigator.navigate(
            Direction("${TermsAndConditionsBottomSheetDestination.routeName}/${initial}")
        )
    }
}
