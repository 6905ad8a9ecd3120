package uk.co.ralvavio.nbrownapp.product.feature.plp

import uk.co.ralvavio.nbrownapp.core.analytics.SortByInteractionEvent

// Tracks the opening of the sort tab, then forwards the click.
internal class SortTabClickLambda(
    private val viewModel: PlpViewModel,
    private val onSortTabClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The event is tracked before forwarding, so it is recorded even if the click handler
        // throws.
        viewModel.analyticsService.trackEvent(SortByInteractionEvent(interactionValue = "Opened Tab"))
        onSortTabClick.invoke()
    }
}
