package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

// Re-runs OnboardingImage with the captured arguments on recomposition.
class OnboardingImageLambda(
  private val imagePath: String,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = OnboardingImage(imagePath)
}
