package app.model.rewards

import java.io.Serializable

/**
 * title, image and status override CompetitionItem; claims defaults to 0; starts_at and
 * ends_at stay plain strings.
 */
data class RewardsObject(
    override val title: String,
    override val image: ImageObject? = null,
    override val status: String,
    val id: String,
    val type: String,
    val description: String,
    val points: Int,
    val instructions: String? = null,
    val terms: String? = null,
    val message: String? = null,
    val claims: Int = 0,
    val cf_app_promotion_deeplink: String? = null,
    val _actions: DorranoRewardAction? = null,
    val starts_at: String? = null,
    val ends_at: String? = null
) : Serializable, CompetitionItem
