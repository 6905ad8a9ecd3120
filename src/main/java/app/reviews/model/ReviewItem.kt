package app.reviews.model

import com.bazaarvoice.bvandroidsdk.Badge
import com.bazaarvoice.bvandroidsdk.Photo
import com.bazaarvoice.bvandroidsdk.SecondaryRating
import com.bazaarvoice.bvandroidsdk.SyndicationSource
import java.io.Serializable
import org.joda.time.DateTime

/**
 * One review as the product page shows it, filled from the review platform's response.
 */
class ReviewItem : Serializable {
    var id: String? = null
    var sourceClient: String? = null
    var productId: String? = null
    var userLocation: String? = null
    var rating: Int? = null
    var ratingScale: Int = 0
    var moderationStatus: String? = null
    var submissionDate: DateTime? = null
    var reviewText: String? = null
    var title: String? = null
    var userNickname: String? = null
    var photos: List<Photo>? = null
    var totalFeedbackCount: Int? = null
    var totalNegativeFeedbackCount: Int? = null
    var totalPositiveFeedbackCount: Int? = null
    var secondaryRatings: Map<String, SecondaryRating>? = null
    var syndicated: Boolean? = null
    var syndicatedSource: SyndicationSource? = null
    var badges: Map<String, Badge>? = null

    /** Normal-size URLs of this review's photos, in order; photos without one are left out. */
    fun photoUrls(): List<String> = photos?.mapNotNull { it.content.normalUrl } ?: emptyList()
}
