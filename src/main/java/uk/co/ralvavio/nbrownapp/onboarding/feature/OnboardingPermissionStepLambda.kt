package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Re-runs OnboardingPermissionStep with the captured arguments on recomposition.
class OnboardingPermissionStepLambda(
  private val imagePath: String,
  private val permissionGranted: Boolean,
  private val onPermissionRequestClick: Function0<Unit>,
  private val onContinueClick: Function0<Unit>,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The flags argument goes unused; changed, with its lowest bit set, is passed on instead.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = OnboardingPermissionStep(imagePath,
      permissionGranted, onPermissionRequestClick, onContinueClick, composer,
      updateChangedFlags(changed or 1))
}
