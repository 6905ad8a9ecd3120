/*
 * Returns the host state's showSnackbar as a bound function reference, so callers can show
 * snackbars without holding the SnackbarHostState itself.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

internal fun showSnackbarReference(
    snackbarHostState: SnackbarHostState
): suspend (
    message: String,
    actionLabel: String?,
    duration: SnackbarDuration
) -> SnackbarResult = snackbarHostState::showSnackbar
