package app.di

/**
 * The Result subtype that carries the value of a call that worked; callers read it as data or value.
 */
class Success<out T, out E>(val data: T) : Result<T, E>() {
    val value: T
        get() = data
}
