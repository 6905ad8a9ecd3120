package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as Navigator

// Re-runs OnboardingItemsScreen with the captured arguments on recomposition.
class OnboardingItemsScreenLambda(
  private val navigator: Navigator,
  private val items: List<OnboardingItem>,
  private val shouldRequestNotificationPermission: Boolean,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = OnboardingItemsScreen(navigator, items, shouldRequestNotificationPermission)
}
