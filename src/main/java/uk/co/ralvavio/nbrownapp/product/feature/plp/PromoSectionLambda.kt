package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import promo.PromoBannerData
import viewutils.PromoBanner

public class PromoSectionLambda(
    private val uiState: PlpUiState,
    private val onPromoTermsApplyClick: (String) -> Unit,
    private val onPromoCopyCodeClick: (String) -> Unit,
    private val dirty: Int,
) : (LazyGridItemScope, Composer, Int) -> Unit {
  override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
    // Skips the banner only when the change flags match the unchanged pattern and the composer
    // allows skipping.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val promoBannerData: PromoBannerData? = uiState.promo
      // Change flags of the two promo callbacks, taken from the parent's dirty flags
      val shiftedDirty = dirty shr 18
      // Bits 22–27 of dirty become the callbacks' flags; for example dirty = 1 shl 22 gives 0x10
      // after the shift and mask.
      PromoBanner(
          promoBannerData,
          onPromoTermsApplyClick,
          onPromoCopyCodeClick,
          composer,
          (shiftedDirty and 0x380) or (shiftedDirty and 0x70)
          )
    }
  }
}
