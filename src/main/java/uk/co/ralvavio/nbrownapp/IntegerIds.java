/*
 * Holds public static int resource identifiers for integer values such as the activity transition
 * duration, info-box left-bar settings, a limit and grid column counts.
 */
package uk.co.ralvavio.nbrownapp;

public final class IntegerIds {
    public static int activity_transition_duration = 2131427330;
    public static int info_box_left_bar_alert = 2131427342;
    public static int info_box_left_bar_blue = 2131427343;
    public static int info_box_left_bar_green = 2131427344;
    public static int info_box_left_bar_warning = 2131427345;
    public static int max_limit_60 = 2131427376;
    public static int plp_col_count = 2131427401;
    public static int shop_col_count = 2131427402;

    private IntegerIds() {
    }
}
