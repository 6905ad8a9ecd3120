/*
 * Body of a DisposableEffect that forwards each ON_RESUME of the given lifecycle owner to the
 * ViewModel's onScreenResumed, passing the activity along. The observer is added when the effect
 * runs.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ViewModelLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CreditApplicationStepThreeViewModel,
    private val activity: Activity?
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // All other lifecycle events are ignored.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.onScreenResumed(activity)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returned as the effect's DisposableEffectResult, so it is disposed when the effect
        // leaves composition; it receives the same owner and observer that were registered above.
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }
}
