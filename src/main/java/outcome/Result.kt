package outcome

/** The app's Result of a value or an exception, under the name some callers import. */
typealias Result<T> = app.di.Result<T, Exception>
