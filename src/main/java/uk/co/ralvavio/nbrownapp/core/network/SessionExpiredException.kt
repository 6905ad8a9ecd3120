/*
 * Exception that carries a message and a required non-null cause.
 */
package uk.co.ralvavio.nbrownapp.core.network

class SessionExpiredException(
    message: String,
    cause: Throwable
) : Exception(message, cause)
