/*
 * Filter tab click handler that records an "Opened Tab" filter interaction through the view
 * model's analytics service, then runs the supplied callback.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.core.analytics.FilterInteractionEvent

internal class FilterTabClickAction(
    private val viewModel: PlpViewModel,
    private val onFilterTabClick: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.analyticsService.trackEvent(FilterInteractionEvent(interactionValue = "Opened Tab"))
        onFilterTabClick()
    }
}
