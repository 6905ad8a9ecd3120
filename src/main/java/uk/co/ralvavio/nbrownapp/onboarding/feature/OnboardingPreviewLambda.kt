package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class OnboardingPreviewLambda() : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int): Unit {
    // Nothing changed since the last composition: skip this group.
    if ((flags and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      OnboardingNavigationHost(OnboardingNavigation.graph, null, null, null, null, null, null, composer, 8, 126)
    }
  }

  /**
   * The class holds no state, so one shared instance serves every use.
   */
  companion object {
    @JvmField
    val INSTANCE: OnboardingPreviewLambda = OnboardingPreviewLambda()
  }
}
