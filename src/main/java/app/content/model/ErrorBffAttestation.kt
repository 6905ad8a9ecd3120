/*
 * Holds a pair of required, non-null strings: an error message and a link.
 */
package app.content.model

data class ErrorBffAttestation(
    val errorMessage: String,
    val urlLink: String,
)
