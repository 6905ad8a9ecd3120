/*
 * Holds the optional fields of one analytics event as a single Serializable value, so a caller
 * sets only the fields that event needs and leaves the rest null. Every property defaults to null.
 * Only page and positionInCarousel can be reassigned after construction, and toString prints every
 * field.
 */
package app.config

import java.io.Serializable

/**
 * Equality, hashCode and copy are generated from all constructor properties. Reassigning page or
 * positionInCarousel therefore changes the instance's hash, which matters while it is held in a
 * hash-based set or map.
 */
data class AnalyticsEventData(
    val eventName: String? = null,
    var page: String? = null,
    val itemName: String? = null,
    val itemCode: String? = null,
    val price: Float? = null,
    val colour: String? = null,
    val size: String? = null,
    val quantity: Int? = null,
    var positionInCarousel: Int? = null,
    val campaignTitle: String? = null,
    val totalPrice: Float? = null,
    val positionInList: Int? = null,
    val pageTitle: String? = null,
    val interaction: String? = null,
    val searchTerm: String? = null,
    val refineCategory: String? = null,
    val refineValue: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val bannerType: String? = null,
    val carouselType: String? = null,
    val type: String? = null,
    val categoryName: String? = null,
    val subCategoryName: String? = null,
    val sizeGuideTitle: String? = null,
    val brand: String? = null,
    val influencerName: String? = null,
    val influencerSubtitle: String? = null
) : Serializable {
    /**
     * Replaces the generated toString and prints all 28 properties in declaration order as
     * name=value, so an unset field shows as, for example, page=null.
     */
    override fun toString(): String {
        return "FirebaseAnalyticsEventData(eventName=$eventName, " +
                "page=$page, " +
                "itemName=$itemName, " +
                "itemCode=$itemCode, " +
                "price=$price, " +
                "colour=$colour, " +
                "size=$size, " +
                "quantity=$quantity, " +
                "positionInCarousel=$positionInCarousel, " +
                "campaignTitle=$campaignTitle, " +
                "totalPrice=$totalPrice, " +
                "positionInList=$positionInList, " +
                "pageTitle=$pageTitle, " +
                "interaction=$interaction, " +
                "searchTerm=$searchTerm, " +
                "refineCategory=$refineCategory, " +
                "refineValue=$refineValue, " +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "bannerType=$bannerType, " +
                "carouselType=$carouselType, " +
                "type=$type, " +
                "categoryName=$categoryName, " +
                "subCategoryName=$subCategoryName, " +
                "sizeGuideTitle=$sizeGuideTitle, " +
                "brand=$brand, " +
                "influencerName=$influencerName, " +
                "influencerSubtitle=$influencerSubtitle" +
                ")"
    }
}
