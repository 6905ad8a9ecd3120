package uk.co.ralvavio.nbrownapp.helpers

/**
 * Kinds of failure a screen shows; code goes with SnackbarMessage, message is the text shown.
 */
enum class ErrorType(val code: Int, val message: String) {
    GENERAL_ERROR(1, "There was an error loading this page please retry"),
    NETWORK_ERROR(2, "Error connecting to server"),
}
