/*
 * Shows wishlist events from a Flow as snackbars on the given scaffold while the lifecycle is at
 * least STARTED. Each collected event goes through one suspend lambda. Because showSnackbar
 * suspends until its snackbar goes away, events are handled one at a time and later events wait
 * their turn.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import android.app.Activity
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun Flow<WishlistEvent>.observeAndDisplaySnackbars(
    scaffoldState: ScaffoldState,
    navigate: () -> Unit,
) {
    val activity = LocalContext.current as? Activity
    val resources = LocalContext.current.resources
    val lifecycleOwner = LocalLifecycleOwner.current
    val action: suspend (WishlistEvent) -> Unit = action@{ event ->
        // Nothing is shown when not hosted by an activity
        if (activity == null) return@action
        // Each branch picks the message text and an optional action label; event types not listed
        // here are ignored.
        when (event) {
            is WishlistErrorState -> scaffoldState.snackbarHostState.showSnackbar(
                message = event.message,
                duration = SnackbarDuration.Long
            )
            is ProductNameState -> scaffoldState.snackbarHostState.showSnackbar(
                message = resources.getString(WishlistStringIds.error_bag_limit_reached, event.productName),
                actionLabel = resources.getString(WishlistStringIds.edit_bag),
                duration = SnackbarDuration.Long
            )
            is ItemAddedToBagMessage -> {
                val snackbarResult = scaffoldState.snackbarHostState.showSnackbar(
                    message = resources.getString(WishlistStringIds.moved_to_bag),
                    actionLabel = resources.getString(WishlistStringIds.view),
                    duration = SnackbarDuration.Long
                )
                // navigate runs only when the View action is tapped, not when the snackbar times
                // out or is swiped away.
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    navigate()
                }
            }
            else -> Unit
        }
    }
    val minActiveState = Lifecycle.State.STARTED
    // Keyed on Unit, so collection starts once when this enters composition and is not restarted
    // on recomposition.
    LaunchedEffect(key1 = Unit) {
        launch {
            // Cancels collection when the lifecycle drops below STARTED and restarts it on return,
            // so a cold flow is collected afresh each time.
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                this@observeAndDisplaySnackbars.collect { action(it) }
            }
        }
    }
}
