package uk.co.ralvavio.nbrownapp.core.act

import outcome.Result

/**
 * The ACT promotions config: promo banners and shop-the-look items for this brand.
 */
interface ActRepository : ActMarker {
    suspend fun getActivePromoBanners(forceRefresh: Boolean): Result<List<PromoBanner>>

    suspend fun getZenriMexItems(forceRefresh: Boolean): Result<List<ZenriMexItem>>
}
