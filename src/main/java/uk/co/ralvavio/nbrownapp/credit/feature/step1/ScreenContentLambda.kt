/*
 * Holds the step-one view model and, when invoked in composition, binds its lifecycle effect.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

internal class ScreenContentLambda(
    private val viewModel: CreditApplicationStepOneViewModel,
) {
    @Composable
    operator fun invoke() = BindLifecycleEffect(viewModel = viewModel)
}
