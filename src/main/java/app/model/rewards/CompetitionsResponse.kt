package app.model.rewards

import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

/**
 * Every field defaults to null, so success and failure share one shape.
 */
data class CompetitionsResponse(val data : List<CompetitionObject>? = null, val errorState : ErrorCode? = null, val errorCode : Int? = null, val errorMsg : String? = null) : Serializable {
    /** The loyalty callbacks' error form: the error kind, then the status code and message it came with. */
    constructor(error: ErrorCode?, code: Int?, message: String?) : this(null, error, code, message)
}
