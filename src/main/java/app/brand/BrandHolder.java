package app.brand;

public final class BrandHolder {

    /**
     * One BrandHelper is shared by every caller and built at class load with a null argument.
     */
    public static final BrandHelper brandStateHelper = new BrandHelper(null);
}
