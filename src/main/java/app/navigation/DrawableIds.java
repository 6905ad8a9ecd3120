/*
 * Named int identifiers kept as statics in a class that cannot be instantiated, so callers read
 * them by name, such as DrawableIds.ic_close.
 */
package app.navigation;

public final class DrawableIds {

    private DrawableIds() {}
    /**
     * These are not final, so they are not compile-time constants and every reader fetches the
     * current value at run time.
     */
    public static int ic_close = 2131230989;
    public static int ic_sort = 2131231101;
    public static int ic_filter = 2131231024;
    public static int ic_copy_code = 2131230996;
    public static int icon_like_black = 2131231132;
    public static int star_rating_empty = 2131231311;
    public static int star_rating_full = 2131231312;
    public static int ic_arrow_left_disabled = 2131230947;
    public static int ic_arrow_left_imagegallery = 2131230948;
    public static int ic_arrow_right_disabled = 2131230950;
    public static int ic_arrow_right_imagegallery = 2131230951;
}
