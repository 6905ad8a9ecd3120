package app.model.rewards

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/**
 * Claim result and error fields share this type; any may be null.
 */
data class DoClaimRewardResponse(val id: String? = null,val spent: Int? = null, val last_claimed_at: String? = null, val coupon: Coupon? = null, val errorState : ErrorCode? = null, val errorCode : Int? = null, val errorMsg : String? = null, val error: Error? = null) : Serializable {
    /** The loyalty callbacks' error form: the error kind, then the status code and message it came with. */
    constructor(error: ErrorCode?, code: Int?, message: String?) : this(errorState = error, errorCode = code, errorMsg = message)
}
