package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

// Re-runs OnboardingItemView with the captured arguments on recomposition.
class OnboardingItemLambda(
  private val item: OnboardingItem,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = OnboardingItemView(item)
}
