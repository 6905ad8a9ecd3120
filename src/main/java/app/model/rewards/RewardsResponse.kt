package app.model.rewards

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/**
 * All fields default to null, so an empty instance carries neither data nor error.
 */
data class RewardsResponse(
    val data: List<RewardsObject>? = null,
    val errorState: ErrorCode? = null,
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : Serializable {
    /** The loyalty callbacks' error form: the error kind, then the status code and message it came with. */
    constructor(error: ErrorCode?, code: Int?, message: String?) : this(null, error, code, message)
}
