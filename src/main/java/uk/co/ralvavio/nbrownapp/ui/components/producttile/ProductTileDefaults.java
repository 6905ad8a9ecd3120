package uk.co.ralvavio.nbrownapp.ui.components.producttile;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The companion that ProductTileDimens holds; the tile's sizes are ProductTileDimens' own fields.
 */
public final class ProductTileDefaults {
    public ProductTileDefaults(DefaultConstructorMarker marker) {
    }
}
