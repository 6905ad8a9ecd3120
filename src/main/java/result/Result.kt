package result

import app.di.Failure

/** The app's Result of a value or an exception, under the name the repositories import. */
typealias Result<T> = app.di.Result<T, Exception>

/** A caught exception as a Failure. */
fun mapExceptionToResult(e: Exception): Failure = Failure(e)
