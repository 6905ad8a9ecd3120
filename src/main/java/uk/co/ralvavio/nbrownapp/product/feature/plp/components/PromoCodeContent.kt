package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import composables.promoBanner

@Composable
public fun PromoCodeContent(
  promoCode: String,
  description: String,
  onTermsApplyClick: () -> Unit,
  onCopyCodeClick: () -> Unit,
  changed: Int
) {
  // Arguments keep their order; only changed is altered, with its lowest bit set.
  promoBanner(promoCode, description, onTermsApplyClick, onCopyCodeClick, updateChangedFlags(changed or 0b1))
}
