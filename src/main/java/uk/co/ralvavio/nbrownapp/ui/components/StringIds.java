/*
 * Maps string resource names to integer ids as public static, non-final fields. The private
 * constructor prevents instances.
 */
package uk.co.ralvavio.nbrownapp.ui.components;

public final class StringIds {
    /**
     * The three address search messages give a title plus separate wording for network and service
     * failures.
     */
    public static int address_search_error_title = 2131951702;
    public static int add_new_address = 2131951657;
    public static int address_search_network_error = 2131951703;
    public static int address_search_service_error = 2131951704;
    /**
     * month, year and for_example_2010 are labels for a month and year entry.
     */
    public static int month = 2131952185;
    public static int year = 2131952875;
    public static int for_example_2010 = 2131952045;
    public static int back = 2131951750;
    public static int edit = 2131951989;
    public static int change_address = 2131951801;
    public static int saved_address = 2131952572;
    public static int cant_see_your_address = 2131951786;
    public static int enter_address_manually = 2131951999;
    public static int enter_manually = 2131952002;
    public static int show_more = 2131952606;
    public static int keep_typing = 2131952095;
    public static int please_select_an_option = 2131952453;
    /**
     * The save and remove labels are the two states of the wishlist button.
     */
    public static int wishlist_button_save = 2131952862;
    public static int wishlist_button_remove = 2131952861;

    private StringIds() {
    }
}
