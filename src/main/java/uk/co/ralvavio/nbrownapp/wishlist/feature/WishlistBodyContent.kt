package uk.co.ralvavio.nbrownapp.wishlist.feature

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import ui.ViewUtils
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Lays out a Box that fills the padded area and picks its child from the type of uiState.
 */
internal class WishlistBodyContent(
    private val uiState: WishlistState,
    private val onWishlistItemClick: (WishlistItem) -> Unit,
    private val onWishlistItemOptionSelected: (Sku7, Sku7) -> Unit,
    private val onMoveWishlistItemToBagClick: (WishlistItem) -> Unit,
    private val onDeleteWishlistItemClick: (WishlistItem) -> Unit,
    private val dirty: Int,
    private val onZenriMexItemClick: (Int) -> Unit,
    private val onGetMoreStyleInspirationClick: () -> Unit,
    private val onStartShoppingClick: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // If the padding slot bits (0b1110) are unset, padding is compared with the last
        // composition. The result is 4 if it changed and 2 if it did not.
        if (changed and 0b1110 == 0) {
            changed = changed or if (composer.changed(padding)) 4 else 2
        }
        // Skips only when the masked bits mark padding as unchanged, the force bit is clear and
        // the composer allows skipping.
        if (changed and 0b0101_1011 == 0b0001_0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Box layout node holding the state-specific content
            val modifier =
                Modifier
                    .padding(padding)
                    .fillMaxSize()
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val skippableContent = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion. Recomposition reuses the existing one.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered value, which avoids a node update on every pass.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            skippableContent(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Each branch opens its own replaceable group, so switching state never reuses another
            // branch's slots. An unmatched state leaves an empty group and a blank box.
            when (uiState) {
                is ItemMovedToBagMessage -> {
                    composer.startReplaceableGroup(-805896616)
                    ViewUtils.wishlistEmptyContent(
                        BoxScopeInstance,
                        composer,
                        6,
                    )
                    composer.endReplaceableGroup()
                }
                is WishlistItems -> {
                    composer.startReplaceableGroup(-805896551)
                    // The callback flags come from dirty shifted right by 3. For example, dirty
                    // bits 7-9 land in result bits 4-6. The value 8 is fixed for the items slot.
                    ViewUtils.wishlistLazyList(
                        items = uiState.items,
                        onWishlistItemClick = onWishlistItemClick,
                        onWishlistItemOptionSelected = onWishlistItemOptionSelected,
                        onMoveWishlistItemToBagClick = onMoveWishlistItemToBagClick,
                        onDeleteWishlistItemClick = onDeleteWishlistItemClick,
                        composer = composer,
                        changed = (dirty shr 3 and 0x70) or 8 or (dirty shr 3 and 0x380)
                            or (dirty shr 3 and 0x1c00) or (dirty shr 3 and 0xe000)
                    )
                    composer.endReplaceableGroup()
                }
                is ZenriMexItems -> {
                    composer.startReplaceableGroup(-805896117)
                    // Dirty bits 19-24 move to result bits 4-9 for the two callbacks, and 8 is
                    // fixed for the items slot.
                    ViewUtils.zenriMexContent(
                        items = uiState.items,
                        onZenriMexItemClick = onZenriMexItemClick,
                        onGetMoreStyleInspirationClick = onGetMoreStyleInspirationClick,
                        composer = composer,
                        changed = (dirty shr 15 and 0x380) or ((dirty shr 15 and 0x70) or 8)
                    )
                    composer.endReplaceableGroup()
                }
                is ItemDeletedMessage -> {
                    composer.startReplaceableGroup(-805895845)
                    // Dirty bits 25-27 become result bits 4-6 for the click handler. The lowest
                    // slot is fixed at 6 for BoxScopeInstance.
                    ViewUtils.startShoppingContent(
                        BoxScopeInstance,
                        onStartShoppingClick,
                        composer,
                        (dirty shr 21 and 0x70) or 6,
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-805895773)
                    composer.endReplaceableGroup()
                }
            }
            // These calls close the groups and the node opened above in reverse order. Changing
            // that order unbalances the composition's groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
