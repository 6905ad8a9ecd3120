package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import navigation.Navigator

// Re-runs OnboardingViewModelScreen with the captured arguments on recomposition.
class OnboardingViewModelScreenLambda(
  private val navigator: Navigator,
  private val viewModel: OnboardingViewModel,
  private val changed: Int,
  private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * defaults is passed through unchanged, while flags is ignored in favour of changed with its
   * lowest bit set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = OnboardingViewModelScreen(navigator,
      viewModel, composer, updateChangedFlags(changed or 1), defaults)
}
