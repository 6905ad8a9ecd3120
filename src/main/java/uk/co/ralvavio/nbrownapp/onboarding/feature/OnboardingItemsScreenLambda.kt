package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import navigation.Navigator

// Re-runs OnboardingItemsScreen with the captured arguments on recomposition.
class OnboardingItemsScreenLambda(
  private val navigator: Navigator,
  private val items: List<OnboardingItem>,
  private val shouldRequestNotificationPermission: Boolean,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The flags argument is ignored; the captured changed value is passed on with its lowest bit
   * set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit {
    OnboardingItemsScreen(
      navigator,
      items,
      shouldRequestNotificationPermission,
      composer,
      updateChangedFlags(changed or 1),
    )
  }
}
