/*
 * Fills a lazy list with one item per product detail component, wiring a content-type lookup and
 * the per-index renderer built over the same list.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets

import androidx.compose.foundation.lazy.LazyListScope

// Lazy list content that adds one item per component.
class PdpComponentLazyListLambda(private val pdpComponents: List<PdpComponent>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = pdpComponents
        val count = items.size
        // NullContentTypeLambda gives every item a null content type, so all rows share one type.
        val contentType = ItemContentTypeLambda(NullContentTypeLambda, items)
        val itemContent = PdpComponentItemLambda(items)
        scope.items(count, contentType = contentType, itemContent = itemContent)
    }
}
