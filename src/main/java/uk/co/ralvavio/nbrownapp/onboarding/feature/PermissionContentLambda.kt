package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Re-runs PermissionContent with the captured arguments on recomposition.
class PermissionContentLambda(
  private val onPermissionRequestClick: Function0<Unit>,
  private val onContinueClick: Function0<Unit>,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Ignores flags and passes the captured changed value on, with its lowest bit set.
   */
  override fun invoke(composer: Composer, flags: Int): Unit = PermissionContent(onPermissionRequestClick,
      onContinueClick, composer, updateChangedFlags(changed or 1))
}
