package uk.co.ralvavio.nbrownapp.credit.feature.step1

import androidx.compose.runtime.Composable

internal class ScreenContentLambda(
    private val viewModel: CreditApplicationStepOneViewModel,
) : @Composable () -> Unit {
    /**
     * The content only attaches lifecycle handling for viewModel through BindLifecycleEffect.
     */
    @Composable
    override operator fun invoke() = BindLifecycleEffect(viewModel = viewModel)
}
