/*
 * Holds an exception; with T as Nothing it fits any Result<T, Exception>.
 */
package app.di

class Failure(val exception: Exception) : Result<Nothing, Exception>()
