/*
 * Sealed; subclasses must sit in this package and module.
 */
package app.di

/**
 * Both type parameters are covariant, which lets a subclass fix one of them as Nothing.
 */
sealed class Result<out T, out E>
