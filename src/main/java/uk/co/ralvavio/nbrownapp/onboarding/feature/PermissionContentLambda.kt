package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composable

// Re-runs PermissionContent with the captured arguments on recomposition.
class PermissionContentLambda(
  private val onPermissionRequestClick: () -> Unit,
  private val onContinueClick: () -> Unit,
) {
  /**
   * Shows the composable with the captured arguments.
   */
  @Composable
  operator fun invoke() = PermissionContent(onPermissionRequestClick, onContinueClick)
}
