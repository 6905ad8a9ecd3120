/*
 * Collects a flow inside the owner's lifecycleScope, but only while the lifecycle is at least
 * minActiveState. flowWithLifecycle stops collection when the lifecycle drops below that state and
 * restarts it on return. Each element reaches action untyped, and the returned Job can cancel the
 * collection early.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun Flow<*>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    action: suspend (Any?) -> Unit
): Job = lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = minActiveState
        ).collect(FlowCollector(action))
}
