/*
 * Integer ids for ten string resources, one field each. The fields are public and not final, so
 * any code can reassign an id; the private constructor blocks instances.
 */
package uk.co.ralvavio.nbrownapp.ui.theming;

public final class StringResources {
    public static int account_is_now_open = 2131951649;
    public static int apr = 2131951744;
    public static int close_button_description = 2131951829;
    public static int congratulations = 2131951864;
    public static int continue_checkout = 2131951868;
    public static int credit_limit = 2131951885;
    public static int go_to_my_account = 2131952064;
    public static int size_guide = 2131952617;
    public static int size_guides = 2131952618;
    public static int start_shopping = 2131952646;

    private StringResources() {
    }
}
