/*
 * Holds the CMS content payload. Gson binds each property to the JSON key in its SerializedName
 * annotation, so renaming a Kotlin property leaves the mapping unchanged. Java serialization of an
 * instance also needs every nested type to be Serializable.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import app.content.model.FreeFormatObject
import app.content.model.InfluencerObject
import app.delivery2.DeliveryInfo
import credit.CheckoutContent
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so any section may be absent. The shopTheLook key is read into
 * zenriMex, and categories and homeScreenItems are var so they can be reassigned after parsing.
 */
data class ContentDataModel(
    @SerializedName("categories")
    var categories: List<Category>? = null,
    @SerializedName("homeScreenItems")
    var homeScreenItems: List<HomeScreenItem>? = null,
    @SerializedName("loginBanners")
    val loginBanners: List<LoginBanner>? = null,
    @SerializedName("pages")
    val pages: List<Page>? = null,
    @SerializedName("signedOutAccountBanners")
    val signedOutAccountBanners: List<LoginBanner>? = null,
    @SerializedName("shopTheLook")
    val zenriMex: ZenriMex? = null,
    @SerializedName("pdpBanner")
    val pdpBanner: PdpBanner? = null,
    @SerializedName("promoBanners")
    val promoBanners: List<PromoBanner>? = null,
    @SerializedName("influencers")
    val influencers: Map<Int, InfluencerObject>? = null,
    @SerializedName("freeFormatPages")
    val freeFormatPages: List<FreeFormatObject>? = null,
    @SerializedName("loyalty")
    val loyalty: LoyaltyActObject? = null,
    @SerializedName("checkoutContent")
    val checkoutContent: CheckoutContent? = null,
    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null
) : Serializable
