/*
 * Renders the onboarding navigation host from its graph, with one shared INSTANCE for callers.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

class OnboardingPreviewLambda() {
  @Composable
  operator fun invoke() {
    OnboardingNavigationHost(OnboardingNavigation.graph)
  }

  companion object {
    @JvmField
    val INSTANCE: OnboardingPreviewLambda = OnboardingPreviewLambda()
  }
}
