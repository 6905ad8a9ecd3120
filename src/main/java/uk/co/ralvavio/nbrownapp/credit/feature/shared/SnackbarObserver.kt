/*
 * Shows a long snackbar for each DownloadedFile the flow emits, naming the file, with an action
 * that opens it in a viewer. Collection runs in a LaunchedEffect keyed on Unit, so recomposition
 * does not restart it. flowWithLifecycle pauses collection while the lifecycle is below STARTED.
 * showSnackbar suspends, so each item waits until the previous snackbar is dismissed or acted on.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.shared

import android.app.Activity
import android.content.Intent
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.credit.feature.CreditStrings

@Composable
fun Flow<DownloadedFile>.observeAndDisplaySnackbars(
    scaffoldState: ScaffoldState,
) {
    // A context that is not an Activity yields null, and then every emitted file is dropped
    // without a snackbar.
    val activity = LocalContext.current as? Activity
    val resources = LocalContext.current.resources
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(Unit) {
        launch {
            this@observeAndDisplaySnackbars.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                if (activity == null) {
                    return@collect
                }

                val result = scaffoldState.snackbarHostState.showSnackbar(
                    message = resources.getString(CreditStrings.file_downloaded, it.fileName),
                    actionLabel = resources.getString(CreditStrings.view_file),
                    duration = SnackbarDuration.Long,
                )

                if (result == SnackbarResult.ActionPerformed) {
                    // The read grant lets the receiving viewer open the content uri.
                    val viewIntent =
                        Intent(Intent.ACTION_VIEW).setData(it.fileUri)
                            .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(viewIntent)
                }
            }
        }
    }
}
