/*
 * When a sort option is picked, hides the footer and searches with the option's URL through the
 * page's view model. It then logs a sort interaction and dismisses the filter sheet.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import android.view.View
import app.content.model.SortOptionObject
import uk.co.ralvavio.nbrownapp.core.analytics.SortByInteractionEvent

class SortOptionSelectedHandler(private val fragment: ProductListPageFragment) : Function1<SortOptionObject, Unit> {
    override fun invoke(sortOption: SortOptionObject) {
        fragment.binding.footerBinding.root.visibility = View.INVISIBLE
        fragment.getPageViewModel().queryText = sortOption.url
        fragment.getPageViewModel().performSearch(false)

        fragment.analyticsService.trackEvent(
            SortByInteractionEvent(sortOption.name)
        )
        fragment.filterBottomSheet.dismissDialog()
    }
}
