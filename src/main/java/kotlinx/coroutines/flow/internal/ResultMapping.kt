package kotlinx.coroutines.flow.internal

import app.di.Failure
import app.errors.CrashReportingService
import app.errors.ErrorEvent
import app.errors.Severity
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode as AttestationErrorType
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode as ErrorType

/**
 * Maps an exception thrown during a network call to an appropriate [Failure].
 *
 * Session-expired scenarios (HTTP 401 with a non-empty error body, or a direct
 * [SessionExpiredException]) are mapped to a [SessionExpiredException], I/O errors to a connection
 * error. All other failure paths fall through to a generic [toGeneralException] mapping.
 */
fun Exception.mapExceptionToResult(): Failure = when (this) {
    is HttpException -> {
        if (code() == AttestationErrorType.UNAUTHORIZED_ERROR.code) {
            // The error body can be read only once, so it is read here and then checked. A 401
            // whose body is empty JSON or missing is treated as a general failure, not an expired
            // session.
            val errorMessageString = response()?.errorBody()?.string()
            if (!AttestationErrorType.Companion.isEmptyJson(errorMessageString)) {
                Failure(
                    SessionExpiredException(
                        AttestationErrorType.UNAUTHORIZED_ERROR.message,
                        this,
                    )
                )
            } else {
                Failure(toGeneralException())
            }
        } else {
            Failure(toGeneralException())
        }
    }
    is IOException -> Failure(
        IOException("Connection failed, please check your internet connection and try again", this)
    )
    is SessionExpiredException -> Failure(
        SessionExpiredException(AttestationErrorType.UNAUTHORIZED_ERROR.message, this)
    )
    else -> Failure(toGeneralException())
}

/**
 * Same 401 rule as mapExceptionToResult, but for a response object rather than a thrown exception.
 * Every other status code, whatever it is, maps to the general error.
 */
fun <T> Response<T>.mapResultToFailure(): Failure =
    if (raw().code == AttestationErrorType.UNAUTHORIZED_ERROR.code) {
        val errorMessageString = errorBody()?.string()
        if(!AttestationErrorType.Companion.isEmptyJson(errorMessageString)) {
            Failure(
                SessionExpiredException(
                    AttestationErrorType.UNAUTHORIZED_ERROR.message,
                    Exception(AttestationErrorType.UNAUTHORIZED_ERROR.message)
                )
            )
        } else {
            Failure(
                Exception(AttestationErrorType.GENERAL_ERROR.message)
            )
        }
    } else {
        Failure(
            Exception(AttestationErrorType.GENERAL_ERROR.message)
        )
    }

/**
 * Uses the general error message and keeps the original throwable as the cause.
 */
fun Throwable.toGeneralException(): Exception = Exception(ErrorType.GENERAL_ERROR.message, this)

/**
 * Severity defaults to DEBUG when the caller gives none.
 */
fun CrashReportingService.logException(
  exception: Exception,
  errorEvent: ErrorEvent? = null,
  severity: Severity = Severity.DEBUG
) {
  report(exception, errorEvent, severity)
}
