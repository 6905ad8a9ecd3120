/*
 * Holds one home feed content block as read by Gson from the CMS JSON; children nests blocks of
 * the same type into a tree. Most properties are read-only and nullable, but productTiles and
 * hasFetchedProducts are var, so products loaded later for the skus can be attached and the block
 * flagged as done. isLive checks the block's start and end timestamps against the current time.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import app.productlist.Product2
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedViewType
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * keys missing from the JSON keep these defaults. The category property is read from the
 * "categories" key. Java serialization of an instance needs every non-null field value to be
 * serializable as well.
 */
data class HomeScreenItem(

    @SerializedName("action") val action: String? = null,
    @SerializedName("actionType") val actionType: String? = null,
    @SerializedName("children") val children: List<HomeScreenItem>? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("heightRatio") val heightRatio: Double? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imageFile") val imageFile: String? = null,
    @SerializedName("itemType") val itemType: String? = null,
    @SerializedName("itemTypeNew") val itemTypeNew: HomeFeedViewType? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("skus") val skus: List<String>? = null,
    @SerializedName("productTiles") var productTiles: ArrayList<Product2> = ArrayList(),
    @SerializedName("hasFetchedProducts") var hasFetchedProducts: Boolean = false,
    @SerializedName("relativeUrl") val relativeUrl: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("font") val font: String? = null,
    @SerializedName("alignment") val alignment: String? = null,
    @SerializedName("isBold") val isBold: Boolean? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("callToAction") val callToAction: String? = null,
    @SerializedName("altText") val altText: String? = null,
    @SerializedName("visibilityOptions") val visibilityOptions: VisibilityOptions? = null,
    @SerializedName("video") val video: CarouselImage? = null,
    @SerializedName("campaignName") val campaignName: String? = null,
    @SerializedName("campaignData") val campaignData: CampaignData? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("priority") val priority: String? = null,
    @SerializedName("categories") val category: List<String>? = null,
    @SerializedName("secondaryDeeplink") val secondaryDeeplink: String? = null

) : Serializable {
    // Live once the start date has passed and until the end date is reached; a missing or unparsable date does not restrict.
    fun isLive(): Boolean {
        val startTime = JodaDateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")
        // isBeforeNow is strict, so a start equal to the current instant is not yet live.
        if (startTime == null || startTime.isBeforeNow) {
            val endTime = JodaDateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")
            // A past start with a future end returns true; an end already passed falls through to
            // false, as does a future start.
            if (endTime == null || !endTime.isBeforeNow) {
                return true
            }
        }
        return false
    }

    // Only sets the flag; callers assign productTiles themselves.
    fun markProductsFetched() {
        hasFetchedProducts = true
    }
}
