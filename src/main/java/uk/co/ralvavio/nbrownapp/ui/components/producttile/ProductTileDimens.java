package uk.co.ralvavio.nbrownapp.ui.components.producttile;

public final class ProductTileDimens {
    public static final ProductTileDefaults Companion = new ProductTileDefaults(null);
    public static final float tileHeight;
    public static final float tileWidth;

    static {
        e1.e_2 companion = e1.f_2.l0;
        // 340 by 184 gives a width-to-height ratio of about 1.85 to 1.
        tileWidth = 340;
        tileHeight = 184;
    }
}
