package app.brand;

public final class BrandHolder {

    /**
     * The one BrandHelper every caller shares.
     */
    public static final BrandHelper Instance = BrandHelper.INSTANCE;
}
