package app.model.rewards

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/**
 * All fields default to null, so data and error details may be absent together.
 */
data class ClaimedRewardsResponse(
    val data: List<GetClaimedRewardsObject>? = null,
    val errorState: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable {
    /** The loyalty callbacks' error form: the error kind, then the status code and message it came with. */
    constructor(originalErrorCode: ErrorCode?, code: Int?, message: String?) : this(null, originalErrorCode, code, message)
}
