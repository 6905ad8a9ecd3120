package ui.message

import app.ui.components.TextOrResource

/**
 * Small messages on snackbar
 * @param textResource snackbar message
 * @param code code to identify different cases for some messages (default = -1)
 */
data class SnackbarMessage(
    val textResource: TextOrResource,
    val code: Int = -1,
    val length: Int = 0,
    val resetLoading: Boolean = true,
)
