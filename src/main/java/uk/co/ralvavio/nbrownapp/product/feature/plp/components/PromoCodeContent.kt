/*
 * Shows a promo banner for a code and its description, passing the terms and copy-code callbacks
 * straight to promoBanner.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp.components

import androidx.compose.runtime.Composable
import composables.promoBanner

@Composable
public fun PromoCodeContent(
  promoCode: String,
  description: String,
  onTermsApplyClick: () -> Unit,
  onCopyCodeClick: () -> Unit,
  changed: Int
) {
  promoBanner(promoCode, description, onTermsApplyClick, onCopyCodeClick)
}
