package uk.co.ralvavio.nbrownapp.credit.feature.step1

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.m_2

internal class RegisterLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CreditApplicationStepOneViewModel,
    private val activity: Activity,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new observer is made each time the effect runs. LifecycleObserverDisposable gets this same
     * instance, so disposal can target exactly this observer.
     */
    override operator fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val observer = m_2(viewModel, 1, activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
