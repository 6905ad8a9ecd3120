/*
 * Holds the integer string resource ids for the wishlist text. The fields are static but not
 * final, so readers fetch them at run time instead of inlining them, and any assignment changes
 * what later readers see.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature;

public final class WishlistStringIds {

    public static int delete_product = 2131951915;

    public static int edit_bag = 2131951990;

    public static int error_bag_limit_reached = 2131952006;

    public static int item_delivery_supplement_text = 2131952090;

    public static int move_to_bag = 2131952192;

    public static int moved_to_bag = 2131952194;

    public static int no_saved_items = 2131952285;

    public static int oos = 2131952313;

    public static int product_image = 2131952477;

    public static int save_item_instructions = 2131952571;

    public static int saved_items = 2131952573;

    public static int start_shopping = 2131952646;

    public static int to_save_an_item = 2131952799;

    public static int view = 2131952845;

    public static int was_price = 2131952851;

    private WishlistStringIds() {
    }
}
