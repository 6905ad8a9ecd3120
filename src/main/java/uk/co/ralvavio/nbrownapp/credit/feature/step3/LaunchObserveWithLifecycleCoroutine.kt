/*
 * Starts a coroutine in the owner's lifecycleScope that collects the flow through
 * collectWithLifecycle and returns without waiting. Collection pauses below minActiveState and
 * stops when the lifecycle is destroyed.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private fun <T> Flow<T>.launchObserveWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        collectWithLifecycle(
            lifecycleOwner = lifecycleOwner,
            minActiveState = minActiveState,
            action = action
        )
    }
}
