/*
 * Limits a flow's collection to a lifecycle window and hands each value to a suspending action
 * through FunctionFlowCollector.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] with [action] while the lifecycle of [lifecycleOwner] is at least [minActiveState].
 */
class ObserveWithLifecycleCoroutine(
    private val flow: Flow<Any?>,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val action: (suspend (Any?) -> Unit),
) {
    /**
     * Suspends until the flow completes or the caller is cancelled; flowWithLifecycle stops
     * upstream below minActiveState and restarts it when that state returns.
     */
    suspend operator fun invoke() =
        flow
            .flowWithLifecycle(
                lifecycle = lifecycleOwner.lifecycle,
                minActiveState = minActiveState,
            )
            .collect(FunctionFlowCollector(function = action))
}
