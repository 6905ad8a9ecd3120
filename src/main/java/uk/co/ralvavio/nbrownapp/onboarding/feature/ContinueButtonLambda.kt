package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

// Re-runs ContinueButton with the captured arguments on recomposition.
class ContinueButtonLambda(
  private val onContinueClick: () -> Unit,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = ContinueButton(onContinueClick)
}
