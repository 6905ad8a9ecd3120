/*
 * Reports a terms section being expanded or collapsed as an OPEN or CLOSE analytics event, keyed
 * by the section title. With a null activity, nothing is tracked.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import uk.co.ralvavio.nbrownapp.core.analytics.ContentAction
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

internal class AnalyticsSectionToggleLambda(
    private val activity: CreditApplicationActivity?,
) : (String, Boolean) -> Unit {
    override fun invoke(sectionTitle: String, isExpanded: Boolean) {
        activity?.trackTermsAnalytics(
            sectionTitle,
            if (isExpanded) ContentAction.OPEN else ContentAction.CLOSE
        )
    }
}
