/*
 * Shows a fixed promo banner for the SHINE code with a hard-coded description.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import composables.promoBanner

object ShinePromoBanner {

  @Composable
  public operator fun invoke() {
    // Both callbacks are no-op objects, so tapping the terms or copy-code action does nothing.
    promoBanner(
      promoCode = "SHINE",
      description = "20% off everything",
      onTermsApplyClick = EmptyClickAction,
      onCopyCodeClick = EmptyDismissAction
    )
  }
}
