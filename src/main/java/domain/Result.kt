package domain

/** The app's Result of any value or an exception, under the name some callers import. */
typealias Result = app.di.Result<Any?, Exception>
