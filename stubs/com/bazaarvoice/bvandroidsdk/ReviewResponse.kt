// Stand-in for the Bazaarvoice Android SDK's review models (com.bazaarvoice.bvandroidsdk), which no registry here serves.
// Gson reads them from the review platform's JSON (Results, Includes, HasErrors, Errors …); the getters derive dates and maps.
package com.bazaarvoice.bvandroidsdk

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReviewResponse {
    @SerializedName("HasErrors")
    val hasErrors: Boolean? = null

    @SerializedName("Errors")
    private val errors: List<Error>? = null

    @SerializedName("Results")
    private val results: List<Review>? = null

    @SerializedName("Includes")
    private val includes: ConversationsIncludeProduct? = null

    fun getErrors(): List<Error>? = errors

    fun getResults(): List<Review>? = results

    fun getIncludes(): ConversationsIncludeProduct? = includes
}

class Error {
    @SerializedName("Message")
    private val message: String? = null

    fun getMessage(): String? = message
}

class ConversationsIncludeProduct {
    @SerializedName("Products")
    private val products: Map<String, Product>? = null

    fun getProducts(): MutableList<Product> = products?.values?.toMutableList() ?: ArrayList()
}

class Product {
    @SerializedName("Id")
    private val id: String? = null

    @SerializedName("ReviewStatistics")
    private val reviewStatistics: ReviewStatistics? = null

    fun getId(): String? = id

    fun getReviewStatistics(): ReviewStatistics? = reviewStatistics
}

class ReviewStatistics {
    @SerializedName("RecommendedCount")
    private val recommendedCount: Int? = null

    @SerializedName("TotalReviewCount")
    private val totalReviewCount: Int? = null

    @SerializedName("AverageOverallRating")
    private val averageOverallRating: Float? = null

    @SerializedName("SecondaryRatingsAverages")
    private val secondaryRatingsAverages: Map<String, SecondaryRatingsAverages>? = null

    @SerializedName("RatingDistribution")
    private val ratingDistribution: List<RatingDistribution>? = null

    fun getRecommendedCount(): Int? = recommendedCount

    fun getTotalReviewCount(): Int? = totalReviewCount

    fun getAverageOverallRating(): Float? = averageOverallRating

    fun getSecondaryRatingsAverages(): Map<String, SecondaryRatingsAverages>? = secondaryRatingsAverages

    /** Star rating to number of reviews, in the order the platform lists them. */
    fun getRatingDistributionMap(): Map<Int, Int>? =
        ratingDistribution?.associateTo(LinkedHashMap()) { it.ratingValue to it.count }

    class RatingDistribution {
        @SerializedName("RatingValue")
        val ratingValue: Int = 0

        @SerializedName("Count")
        val count: Int = 0
    }
}

class SecondaryRatingsAverages {
    @SerializedName("AverageRating")
    private val averageRating: Float? = null

    fun getAverageOverallRating(): Float? = averageRating
}

class SecondaryRating {
    @SerializedName("Value")
    val value: Int? = null

    @SerializedName("ValueRange")
    val valueRange: Int? = null

    @SerializedName("Label")
    val label: String? = null
}

class Badge {
    @SerializedName("Id")
    val id: String? = null

    @SerializedName("BadgeType")
    val badgeType: String? = null
}

class SyndicationSource {
    @SerializedName("Name")
    val name: String? = null
}

class Review {
    @SerializedName("Id") private val id: String? = null
    @SerializedName("SourceClient") private val sourceClient: String? = null
    @SerializedName("ProductId") private val productId: String? = null
    @SerializedName("UserLocation") private val userLocation: String? = null
    @SerializedName("Rating") private val rating: Int? = null
    @SerializedName("RatingRange") private val ratingRange: Int? = null
    @SerializedName("ModerationStatus") private val moderationStatus: String? = null
    @SerializedName("SubmissionTime") private val submissionTime: String? = null
    @SerializedName("ReviewText") private val reviewText: String? = null
    @SerializedName("Title") private val title: String? = null
    @SerializedName("UserNickname") private val userNickname: String? = null
    @SerializedName("Photos") private val photos: List<Photo>? = null
    @SerializedName("TotalFeedbackCount") private val totalFeedbackCount: Int? = null
    @SerializedName("TotalNegativeFeedbackCount") private val totalNegativeFeedbackCount: Int? = null
    @SerializedName("TotalPositiveFeedbackCount") private val totalPositiveFeedbackCount: Int? = null
    @SerializedName("SecondaryRatings") private val secondaryRatings: Map<String, SecondaryRating>? = null
    @SerializedName("IsSyndicated") private val syndicated: Boolean? = null
    @SerializedName("SyndicationSource") private val syndicatedSource: SyndicationSource? = null
    @SerializedName("Badges") private val badges: Map<String, Badge>? = null

    fun getId(): String? = id
    fun getSourceClient(): String? = sourceClient
    fun getProductId(): String? = productId
    fun getUserLocation(): String? = userLocation
    fun getRating(): Int? = rating
    fun getRatingRange(): Int? = ratingRange
    fun getModerationStatus(): String? = moderationStatus

    /** The submission time the platform sends (ISO 8601 with offset); the epoch when it is missing or unreadable. */
    fun getSubmissionDate(): Date = submissionTime?.let {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(it)
        } catch (e: ParseException) {
            null
        }
    } ?: Date(0)

    fun getReviewText(): String? = reviewText
    fun getTitle(): String? = title
    fun getUserNickname(): String? = userNickname
    fun getPhotos(): List<Photo> = photos ?: emptyList()
    fun getTotalFeedbackCount(): Int? = totalFeedbackCount
    fun getTotalNegativeFeedbackCount(): Int? = totalNegativeFeedbackCount
    fun getTotalPositiveFeedbackCount(): Int? = totalPositiveFeedbackCount
    fun getSecondaryRatings(): Map<String, SecondaryRating>? = secondaryRatings
    fun getSyndicated(): Boolean? = syndicated
    fun getSyndicatedSource(): SyndicationSource? = syndicatedSource
    fun getBadges(): Map<String, Badge>? = badges
}
