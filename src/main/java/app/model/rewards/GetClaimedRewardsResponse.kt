package app.model.rewards

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/**
 * All fields default to null, so data and error details may be absent together.
 */
data class GetClaimedRewardsResponse(
    val data: List<GetClaimedRewardsObject>? = null,
    val errorState: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable
