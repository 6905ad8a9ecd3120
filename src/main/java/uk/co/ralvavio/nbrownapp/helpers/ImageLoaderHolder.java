package uk.co.ralvavio.nbrownapp.helpers;

/**
 * Holds one shared StaticHelpers. pendingUrl is mutable static state and starts empty.
 */
public final class ImageLoaderHolder {
    public static final StaticHelpers companion = StaticHelpers.INSTANCE;
    public static String pendingUrl = "";
    /** The last advertising id read, used when a later lookup fails. */
    public static String mAdvertisingId = "";
}
