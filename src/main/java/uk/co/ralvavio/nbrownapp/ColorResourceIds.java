/*
 * Holds a set of named int constants, one for each color name, that other code reads as static
 * fields; no instance is created, as the only constructor is private.
 */
package uk.co.ralvavio.nbrownapp;

/**
 * Final, so it cannot be subclassed, and every field is static.
 */
public final class ColorResourceIds {
    /**
     * Values rise strictly from top to bottom and the names are in alphabetical order, so a new
     * entry placed by name keeps both orders only if its value fits between its neighbours.
     */
    public static int background_grey = 2131099688;
    public static int black = 2131099691;
    public static int blue_move_to_saved = 2131099693;
    public static int box_border = 2131099694;
    public static int checkbox_blue_text_selector = 2131099713;
    public static int checkout_light_blue = 2131099714;
    public static int checkout_light_red = 2131099715;
    public static int checkout_select_method_subtext_selector = 2131099716;
    public static int checkout_select_method_text_selector = 2131099717;
    public static int colorAccent = 2131099718;
    public static int colorPrimary = 2131099720;
    public static int colorPrimaryDark = 2131099721;
    public static int drawer_active_state = 2131099776;
    public static int drawer_header_background = 2131099777;
    public static int drawer_header_text_colour = 2131099778;
    public static int green = 2131099786;
    public static int half_transparent_White = 2131099788;
    public static int light_grey = 2131099792;
    public static int light_grey_translucent = 2131099793;
    /**
     * Values are not contiguous: here they jump from 2131099793 to 2131100129, and smaller gaps
     * occur elsewhere, so no value can be worked out from its position in the list.
     */
    public static int make_a_payment_text_color = 2131100129;
    public static int navbar_text_color_selector = 2131100328;
    public static int nb_alert = 2131100329;
    public static int nb_black = 2131100330;
    public static int nb_black_translucent = 2131100331;
    public static int nb_grey_100 = 2131100332;
    public static int nb_grey_200 = 2131100333;
    public static int nb_grey_300 = 2131100334;
    public static int nb_grey_400 = 2131100335;
    public static int nb_info = 2131100336;
    public static int nb_success = 2131100337;
    public static int nb_tab_indicator = 2131100338;
    public static int nb_warning = 2131100339;
    public static int nb_white = 2131100340;
    public static int no_search_term_text_color = 2131100341;
    public static int out_of_stock_text_colour = 2131100346;
    public static int payment_method_divider = 2131100347;
    public static int perks_pink = 2131100348;
    public static int purple = 2131100357;
    public static int reviews_divider = 2131100360;
    public static int reviews_red = 2131100361;
    public static int shadow = 2131100368;
    public static int snack_action = 2131100369;
    public static int text_input_box_background_selector = 2131100376;
    public static int toolbar_color = 2131100377;
    public static int transparent = 2131100380;
    public static int white = 2131100396;

    /**
     * Private and empty, so the class only serves as a holder for its static fields.
     */
    private ColorResourceIds() {
    }
}
