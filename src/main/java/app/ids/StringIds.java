package app.ids;

/**
 * A table of named int identifiers, one public static field per name, in a class with no
 * instances. Each field is a non-final static, so it is loaded at run time. Readers compiled
 * against it therefore see a changed value without recompiling, whereas a static final constant
 * would be copied into their code. For the same reason none of the fields can be used as a switch
 * case label.
 */
public final class StringIds {
    /**
     * The first twenty-seven fields run from 2131951620 to 2131951646, one apart in declaration
     * order.
     */
    public static int abc_action_bar_home_description = 2131951620;
    public static int abc_action_bar_up_description = 2131951621;
    public static int abc_action_menu_overflow_description = 2131951622;
    public static int abc_action_mode_done = 2131951623;
    public static int abc_activity_chooser_view_see_all = 2131951624;
    public static int abc_activitychooserview_choose_application = 2131951625;
    public static int abc_capital_off = 2131951626;
    public static int abc_capital_on = 2131951627;
    public static int abc_menu_alt_shortcut_label = 2131951628;
    public static int abc_menu_ctrl_shortcut_label = 2131951629;
    public static int abc_menu_delete_shortcut_label = 2131951630;
    public static int abc_menu_enter_shortcut_label = 2131951631;
    public static int abc_menu_function_shortcut_label = 2131951632;
    public static int abc_menu_meta_shortcut_label = 2131951633;
    public static int abc_menu_shift_shortcut_label = 2131951634;
    public static int abc_menu_space_shortcut_label = 2131951635;
    public static int abc_menu_sym_shortcut_label = 2131951636;
    public static int abc_prepend_shortcut_label = 2131951637;
    public static int abc_search_hint = 2131951638;
    public static int abc_searchview_description_clear = 2131951639;
    public static int abc_searchview_description_query = 2131951640;
    public static int abc_searchview_description_search = 2131951641;
    public static int abc_searchview_description_submit = 2131951642;
    public static int abc_searchview_description_voice = 2131951643;
    public static int abc_shareactionprovider_share_with = 2131951644;
    public static int abc_shareactionprovider_share_with_application = 2131951645;
    public static int abc_toolbar_collapse_description = 2131951646;
    /**
     * This value jumps to 2131951729, eighty-three past the previous one. From here on only two
     * runs of values are consecutive, and both are marked below.
     */
    public static int app_name = 2131951729;

    public static int cancel = 2131951783;

    public static int card_network = 2131951789;

    public static int challInfoText = 2131951799;

    public static int code = 2131951833;
    /**
     * Eighteen consecutive values, 2131951836 through 2131951853, start here. The field just above
     * sits three below the first of them.
     */
    public static int common_google_play_services_enable_button = 2131951836;
    public static int common_google_play_services_enable_text = 2131951837;
    public static int common_google_play_services_enable_title = 2131951838;
    public static int common_google_play_services_install_button = 2131951839;
    public static int common_google_play_services_install_text = 2131951840;
    public static int common_google_play_services_install_title = 2131951841;
    public static int common_google_play_services_notification_channel_name = 2131951842;
    public static int common_google_play_services_notification_ticker = 2131951843;
    public static int common_google_play_services_unknown_issue = 2131951844;
    public static int common_google_play_services_unsupported_text = 2131951845;
    public static int common_google_play_services_update_button = 2131951846;
    public static int common_google_play_services_update_text = 2131951847;
    public static int common_google_play_services_update_title = 2131951848;
    public static int common_google_play_services_updating_text = 2131951849;
    public static int common_google_play_services_wear_update_text = 2131951850;
    public static int common_open_on_phone = 2131951851;
    public static int common_signin_button_text = 2131951852;
    public static int common_signin_button_text_long = 2131951853;

    public static int continueText = 2131951866;

    public static int issuer_image = 2131952089;

    public static int learn_more_about_auth = 2131952097;

    public static int need_some_help = 2131952266;

    public static int next = 2131952273;

    public static int payment_security = 2131952429;

    public static int processing = 2131952472;

    public static int ps_image = 2131952491;

    public static int resend_code = 2131952516;

    public static int search_menu_title = 2131952579;

    public static int secured_checkout = 2131952583;

    public static int singe_select_challenge_info = 2131952616;

    public static int ss_challengeinfo_lable = 2131952629;

    public static int status_bar_notification_info_overflow = 2131952649;

    public static int textview = 2131952733;

    public static int toolbar_title = 2131952802;

    /**
     * The last two values, 2131952843 and 2131952844, are adjacent and form the second consecutive
     * run after the opening block.
     */
    public static int verify = 2131952843;

    public static int verify_by_phone = 2131952844;

    /**
     * The constructor is private and empty, so no instance can be created outside the class and
     * every field is reached statically.
     */
    private StringIds() {
    }
}
