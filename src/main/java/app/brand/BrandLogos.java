/*
 * Collects drawable resource ids for each brand code: a main logo and a monogram for each, plus
 * unlimited-sub images. unlimitedSub is the only field taken from ic_unlimited_sub;
 * fwUnlimitedSub, ihmUnlimitedSub, awlUnlimitedSub and oxiUnlimitedSub all resolve through a chain
 * of aliases to ic_unlimited_sub_placeholder.
 */
package app.brand;

import uk.co.ralvavio.nbrownapp.DrawableIds;

public final class BrandLogos {

    public static final BrandLogos Instance = new BrandLogos();
    public static final int cgnMainLogo = DrawableIds.ic_main_logo_cgn;
    public static final int cgnMonogram = DrawableIds.ic_brand_monogram_cgn;
    public static final int unlimitedSubPlaceholder = DrawableIds.ic_unlimited_sub_placeholder;
    public static final int dalMainLogo = DrawableIds.ic_main_logo_dal;
    public static final int dalMonogram = DrawableIds.ic_brand_monogram_dal;
    public static final int unlimitedSub = DrawableIds.ic_unlimited_sub;
    public static final int jdwMainLogo = DrawableIds.ic_main_logo_jdw;
    public static final int jdwMonogram = DrawableIds.ic_brand_monogram_jdw;
    /**
     * Each alias reads a field declared above it, and static fields initialise in textual order.
     * Moving one below its reader could make the reader see 0, unless the DrawableIds values are
     * compile-time constants.
     */
    public static final int unlimitedSubPlaceholderAlias = BrandLogos.unlimitedSubPlaceholder;
    public static final int fwMainLogo = DrawableIds.ic_main_logo_fw;
    public static final int fwMonogram = DrawableIds.ic_brand_monogram_fw;
    public static final int fwUnlimitedSub = BrandLogos.unlimitedSubPlaceholderAlias;
    public static final int ihmMainLogo = DrawableIds.ic_main_logo_ihm;
    public static final int ihmMonogram = DrawableIds.ic_brand_monogram_ihm;
    public static final int ihmUnlimitedSub = BrandLogos.fwUnlimitedSub;
    public static final int awlMainLogo = DrawableIds.ic_main_logo_awl;
    public static final int awlMonogram = DrawableIds.ic_brand_monogram_awl;
    public static final int awlUnlimitedSub = BrandLogos.ihmUnlimitedSub;
    public static final int oxiMainLogo = DrawableIds.ic_main_logo_oxi;
    public static final int oxiMonogram = DrawableIds.ic_brand_monogram_oxi;
    public static final int oxiUnlimitedSub = BrandLogos.awlUnlimitedSub;

    private BrandLogos() {
    }
}
