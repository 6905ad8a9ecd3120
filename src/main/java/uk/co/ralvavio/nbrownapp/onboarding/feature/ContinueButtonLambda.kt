package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Re-runs ContinueButton with the captured arguments on recomposition.
class ContinueButtonLambda(
  private val onContinueClick: Function0<Unit>,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Ignores flags and passes on changed with its lowest bit set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = ContinueButton(onContinueClick, composer,
      updateChangedFlags(changed or 1))
}
