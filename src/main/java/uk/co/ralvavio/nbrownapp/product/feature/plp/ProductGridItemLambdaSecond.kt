package uk.co.ralvavio.nbrownapp.product.feature.plp

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.text.d3_2
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

public class ProductGridItemLambdaSecond(
    private val items: List<*>,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Sku7) -> Unit,
    private val onRemoveFromWishlist: (Sku7) -> Unit,
    private val dirty: Int,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
    // Compose change flags for the scope and the index
    var flags: Int
    if ((changed and 0xe) == 0) {
      // When the caller gives no flags for scope, the composer is asked: 4 means changed, 2 means
      // unchanged.
      flags = (if (composer.changed(scope)) 4 else 2) or changed
    } else {
      flags = changed
    }
    if ((changed and 0x70) == 0) {
      // Index flags are filled the same way: 32 means changed, 16 means unchanged.
      flags = flags or (if (composer.changed(index)) 32 else 16)
    }
    // The tile is skipped only when scope and index both read unchanged and the composer is
    // skipping.
    if ((flags and 0x2db) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // The index must be within items, and the element must be a Product or the cast throws.
      val element: Product = items[index] as Product
      val itemFlags = (flags and 0x70) or (flags and 0xe)
      // Dirty bits 13–21 become the callbacks' flags; for example dirty = 1 shl 13 gives 0x80.
      val shiftedDirty = dirty shr 6
      d3_2.X(
          element,
          index,
          onProductClick,
          onAddToWishlist,
          onRemoveFromWishlist,
          composer,
          (itemFlags and 0x70) or ((itemFlags shr 6) and 0xe) or (shiftedDirty and 0x380) or
              (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000)
          )
    }
  }
}
