/*
 * Fetches the active promo banners without forcing a refresh. It then emits exactly one value into
 * the given collector: the chosen banner mapped to PromoBannerData, or null.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import app.di.Failure
import app.di.Success
import promo.PromoBannerData
import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.core.act.ActRepositoryImpl

// Emits the first promo banner marked for the PLP, or null when there is none.
class PromoBannerCollector(private val model: PlpViewModel) {
    suspend operator fun invoke(collector: FlowCollector<PromoBannerData?>) {
        val result = (model.actRepository as ActRepositoryImpl).getActivePromoBanners(forceRefresh = false)
        // A failed fetch is treated as no banners, so an error leads to a null emission rather
        // than an exception.
        val banners = when (result) {
            is Success -> result.data
            is Failure -> emptyList()
        }
        // Takes the first banner, in repository order, whose showInPlp flag is set.
        val banner = banners.firstOrNull { it.showInPlp }
        collector.emit(
            banner?.let { PromoBannerData(it.offerCode, it.offerTitle, it.offerTerms) }
        )
    }
}
