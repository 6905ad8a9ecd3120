package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.runtime.Composer
import com.ramcosta.composedestinations.scope.c_2
import uk.co.ralvavio.nbrownapp.product.feature.plp.bottomsheets.PlpBottomSheetsHost

public class PlpBottomSheetHostLambda(
    private val viewModel: PlpViewModel,
) : (c_2<*>, Composer, Int) -> Unit {
  override fun invoke(scope: c_2<*>, composer: Composer, changed: Int) {
    // Skips only when the flags show no change and the composer allows skipping.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // This sheet gets the same viewModel instance as the screen.
      PlpBottomSheetsHost(viewModel, composer, 8)
    }
  }
}
