package uk.co.ralvavio.nbrownapp.network.objects.cms

import app.productlist.Product2
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.JodaDateUtils
import uk.co.ralvavio.nbrownapp.screens.home.homeFeed.HomeFeedViewType
import vf.c_2

/**
 * Java serialization needs every non-null field value to be Serializable, so any nested type added
 * here must be Serializable too. productTiles and hasFetchedProducts are mutable so they can be
 * filled after the item is built.
 */
data class HomeScreenItem(

    @c_2("action") val action: String? = null,
    @c_2("actionType") val actionType: String? = null,
    @c_2("children") val children: List<HomeScreenItem>? = null,
    @c_2("endDate") val endDate: String? = null,
    @c_2("heightRatio") val heightRatio: Double? = null,
    @c_2("id") val id: Int? = null,
    @c_2("imageFile") val imageFile: String? = null,
    @c_2("itemType") val itemType: String? = null,
    @c_2("itemTypeNew") val itemTypeNew: HomeFeedViewType? = null,
    @c_2("order") val order: Int? = null,
    @c_2("skus") val skus: List<String>? = null,
    @c_2("productTiles") var productTiles: ArrayList<Product2> = ArrayList(),
    @c_2("hasFetchedProducts") var hasFetchedProducts: Boolean = false,
    @c_2("relativeUrl") val relativeUrl: String? = null,
    @c_2("startDate") val startDate: String? = null,
    @c_2("subtitle") val subtitle: String? = null,
    @c_2("title") val title: String? = null,
    @c_2("text") val text: String? = null,
    @c_2("font") val font: String? = null,
    @c_2("alignment") val alignment: String? = null,
    @c_2("isBold") val isBold: Boolean? = null,
    @c_2("content") val content: String? = null,
    @c_2("callToAction") val callToAction: String? = null,
    @c_2("altText") val altText: String? = null,
    @c_2("visibilityOptions") val visibilityOptions: VisibilityOptions? = null,
    @c_2("video") val video: CarouselImage? = null,
    @c_2("campaignName") val campaignName: String? = null,
    @c_2("campaignData") val campaignData: CampaignData? = null,
    @c_2("deeplink") val deeplink: String? = null,
    @c_2("priority") val priority: String? = null,
    @c_2("categories") val category: List<String>? = null,
    @c_2("secondaryDeeplink") val secondaryDeeplink: String? = null

) : Serializable {
    // Live once the start date has passed and until the end date is reached; a missing or unparsable date does not restrict.
    fun isLive(): Boolean {
        val startTime = JodaDateUtils.parseDateTime(startDate, "yyyy-MM-dd HH:mm:ss")
        // isBeforeNow is strict, so an item whose start equals the current instant is not yet
        // live.
        if (startTime == null || startTime.isBeforeNow) {
            val endTime = JodaDateUtils.parseDateTime(endDate, "yyyy-MM-dd HH:mm:ss")
            // An end equal to the current instant still counts as live; only an end strictly in
            // the past hides the item.
            if (endTime == null || !endTime.isBeforeNow) {
                return true
            }
        }
        return false
    }

    // Sets the flag only; productTiles is left as it is.
    fun markProductsFetched() {
        hasFetchedProducts = true
    }
}
