package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

// Re-runs OnboardingItemView with the captured arguments on recomposition.
class OnboardingItemLambda(
  private val item: OnboardingItem,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Ignores flags; passes changed with its lowest bit set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = OnboardingItemView(item, composer,
      updateChangedFlags(changed or 1))
}
