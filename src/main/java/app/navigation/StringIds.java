/*
 * Holds named int identifiers as static fields of a class that cannot be instantiated, so other
 * code refers to them by name, as StringIds.filter or StringIds.go_back, and not by number.
 * Because the fields are not final, javac does not inline their values into the classes that use
 * them. Each use reads the field at run time, so assigning a new value to one changes what every
 * later reader sees.
 */
package app.navigation;

public final class StringIds {

    /**
     * The private constructor means the class only carries its static fields and is never
     * instantiated.
     */
    private StringIds() {}
    public static int big = 2131951768;
    public static int sort = 2131952625;
    public static int sizing = 2131952620;
    public static int small = 2131952621;
    public static int value = 2131952841;
    public static int close = 2131951828;
    public static int quality = 2131952493;
    public static int filter = 2131952041;
    public static int copy_code = 2131951873;
    public static int too_big = 2131952800;
    public static int was_price = 2131952851;
    public static int too_small = 2131952801;
    public static int select_size = 2131952590;
    public static int no_more_items = 2131952283;
    public static int select_colour = 2131952588;
    public static int verified_buyer = 2131952842;
    public static int customer_images = 2131951894;
    public static int customer_reviews = 2131951895;
    public static int recommended_size = 2131952506;
    public static int people_would_recommend = 2131952442;
    public static int more_colour_available = 2131952186;
    public static int go_forwards = 2131952062;
    public static int go_back = 2131952061;
    public static int terms_apply = 2131952665;
    public static int helpful = 2131952073;
    public static int arrow_left_disabled = 2131951746;
    public static int arrow_right_disabled = 2131951747;
    public static int most_helpful_favourable_review = 2131952190;
    public static int most_helpful_critical_review = 2131952189;
    public static int originally_posted_on = 2131952323;
    public static int read_all_reviews = 2131952500;
    public static int most_recent_reviews = 2131952191;
    public static int back_button_description = 2131951752;
    public static int product_details = 2131952474;
    public static int product_gallery_images = 2131952476;
    public static int out_of_stock = 2131952329;
    public static int author_and_date = 2131951748;
    public static int my_account_description = 2131952260;
}
