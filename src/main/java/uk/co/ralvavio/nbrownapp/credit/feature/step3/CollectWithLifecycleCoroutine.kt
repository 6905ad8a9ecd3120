/*
 * Collects a flow only while the owner's lifecycle is at least minActiveState. flowWithLifecycle
 * stops collecting below that state and restarts when the state is reached again.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(action)
}
