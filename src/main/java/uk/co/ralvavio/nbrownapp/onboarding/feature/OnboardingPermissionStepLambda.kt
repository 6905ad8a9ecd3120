package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

// Re-runs OnboardingPermissionStep with the captured arguments on recomposition.
class OnboardingPermissionStepLambda(
  private val imagePath: String,
  private val permissionGranted: Boolean,
  private val onPermissionRequestClick: () -> Unit,
  private val onContinueClick: () -> Unit,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = OnboardingPermissionStep(imagePath, permissionGranted, onPermissionRequestClick, onContinueClick)
}
