package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

// Re-runs OnboardingViewModelScreen with the captured arguments on recomposition.
class OnboardingViewModelScreenLambda(
  private val navigator: Navigator,
  private val viewModel: OnboardingViewModel,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = OnboardingViewModelScreen(navigator, viewModel)
}
