/*
 * A table of named int identifiers, one public static field per name, in a class that is never
 * instantiated. The fields are not final, so they are not compile-time constants. Each use reads
 * the field at run time, none of them can serve as a switch case label, and an assignment anywhere
 * changes the value every reader sees.
 */
package app.ids;

public final class LayoutIds {
    /**
     * From 2131558400 to 2131558427 the values rise by one per field in declaration order:
     * twenty-eight entries with no gaps.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;

    /**
     * After the block above the values stop being consecutive. This block starts at 2131558434,
     * skipping 2131558428 through 2131558433, and later entries jump too, so no value can be
     * inferred from its neighbour.
     */
    public static int activity_html_ui_view = 2131558434;

    public static int activity_multi_select_challenge_view = 2131558438;

    public static int activity_oob_challenge_view = 2131558440;

    public static int activity_otp_challenge_view = 2131558441;

    public static int activity_single_select_challenge_view = 2131558442;

    public static int challege_footer = 2131558469;

    public static int challenge_labelview_cf = 2131558470;

    public static int challenge_multiselect_body_view = 2131558471;

    public static int challenge_oob_body_view = 2131558472;

    public static int challenge_otp_body_view = 2131558473;

    public static int challenge_single_selectbody = 2131558474;

    public static int challenge_toolbar_cf = 2131558475;

    public static int custom_dialog = 2131558477;

    /**
     * These two values, 2131558776 and 2131558777, are adjacent; the next one skips ahead to
     * 2131558785.
     */
    public static int notification_action = 2131558776;
    public static int notification_action_tombstone = 2131558777;
    public static int notification_template_custom_big = 2131558785;
    public static int notification_template_icon_group = 2131558786;
    public static int notification_template_part_chronometer = 2131558790;
    public static int notification_template_part_time = 2131558791;
    public static int progress_view_2 = 2131558795;

    public static int select_dialog_item_material = 2131558798;
    public static int select_dialog_multichoice_material = 2131558799;
    public static int select_dialog_singlechoice_material = 2131558800;

    public static int support_simple_spinner_dropdown_item = 2131558804;

    public static int text_info_body_view = 2131558805;

    /**
     * The constructor is private and empty, so no instance can be created outside the class and
     * every field is reached statically.
     */
    private LayoutIds() {
    }
}
