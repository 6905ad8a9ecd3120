/*
 * Top-level config read from JSON: a shop-the-look section holding a list of looks, plus a list of
 * promo banners, both required.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActConfig(
    @Json(name = "shopTheLook") val shopTheLook: ShopTheLook,
    @Json(name = "promoBanners") val promoBanners: List<PromoBanner>
) {
    @JsonClass(generateAdapter = true)
    class ShopTheLook(
        @Json(name = "looks") val zenriMexItems: List<ZenriMexItem>
    )
}
