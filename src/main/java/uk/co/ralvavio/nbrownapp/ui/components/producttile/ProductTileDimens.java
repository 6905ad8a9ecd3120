/*
 * Holds a product tile's fixed size, 340 wide by 184 high, set at class initialization, along with
 * a ProductTileDefaults companion.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile;

public final class ProductTileDimens {
    public static final ProductTileDefaults Companion = new ProductTileDefaults(null);
    public static final float tileHeight;
    public static final float tileWidth;

    static {
        androidx.compose.ui.unit.Dp.Companion companion = androidx.compose.ui.unit.Dp.Companion;
        tileWidth = 340;
        tileHeight = 184;
    }
}
