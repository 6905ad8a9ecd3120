/*
 * Collects a flow in the owner's lifecycle scope and passes each value to action only while the
 * lifecycle is at least minActiveState; collection stops when the state drops below that and
 * restarts when it is reached again.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> ObserveWithLifecycleCoroutine2(
    lifecycleOwner: LifecycleOwner,
    flow: Flow<T>,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect {
            action(it)
        }
    }
}
