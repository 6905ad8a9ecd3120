/*
 * Registers, for a disposable effect, an observer that hides the login dialog on resume once an
 * account is signed in, and returns a result that holds the owner and the observer.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class RegisterLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CreditApplicationStepOneViewModel,
    private val activity: Activity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            // Back from the login screen with an account signed in, the login dialog goes so the
            // customer can apply again.
            if (event == Lifecycle.Event.ON_RESUME && viewModel.uiState.value.showLoginDialog &&
                viewModel.loginRepository.accountRef != null
            ) {
                // copy leaves every other field of the state untouched.
                viewModel.uiState.value = viewModel.uiState.value.copy(showLoginDialog = false)
            }
        }
        // Added observers are brought up to the current state, so if the owner is already resumed,
        // the check runs at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
