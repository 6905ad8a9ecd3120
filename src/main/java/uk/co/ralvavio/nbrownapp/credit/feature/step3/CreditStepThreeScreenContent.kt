/*
 * Connects the step-three ViewModel to screen lifecycle events through ObserveLifecycleEffect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import androidx.compose.runtime.Composable

@Composable
fun CreditStepThreeScreenContent(viewModel: CreditApplicationStepThreeViewModel) {
    ObserveLifecycleEffect(viewModel)
}
