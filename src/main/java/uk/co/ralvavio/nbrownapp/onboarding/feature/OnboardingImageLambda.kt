package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

// Re-runs OnboardingImage with the captured arguments on recomposition.
class OnboardingImageLambda(
  private val imagePath: String,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Ignores flags; the captured changed value is passed with its lowest bit set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = OnboardingImage(updateChangedFlags(changed or 1),
      composer, imagePath)
}
