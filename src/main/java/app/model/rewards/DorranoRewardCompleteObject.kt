package app.model.rewards

import java.io.Serializable

/**
 * Describes a reward's completion as method and url strings, both defaulting to null.
 */
data class DorranoRewardCompleteObject(
    val method: String? = null,
    val url: String? = null,
) : Serializable
