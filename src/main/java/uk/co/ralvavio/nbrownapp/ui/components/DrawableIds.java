/*
 * Maps drawable names to integer resource ids as public static fields used by UI components. The
 * fields are not final, so any code can reassign them. The private constructor stops
 * instantiation.
 */
package uk.co.ralvavio.nbrownapp.ui.components;

public final class DrawableIds {
    /**
     * Several entries form state pairs that callers choose between: full or empty star, filled or
     * outline heart, play or pause, and audio on or muted.
     */
    public static int star_rating_full = 2131231312;
    public static int star_rating_empty = 2131231311;
    public static int preview = 2131231279;
    public static int ic_account = 2131230941;
    public static int ic_action_back = 2131230942;
    public static int ic_heart_solid_filled = 2131231032;
    public static int ic_heart_solid = 2131231031;
    public static int ic_arrow_right = 2131230949;
    public static int ic_video_play_button = 2131231123;
    public static int ic_video_pause_button = 2131231122;
    public static int ic_video_audio_on = 2131231121;
    public static int ic_video_audio_muted = 2131231120;
    public static int icon_24_edit_2_grey_dark = 2131231130;
    public static int ic_example_add = 2131231019;
    public static int image_not_found = 2131231133;
    public static int ic_radio_group_error = 2131231089;
    /**
     * The three checkbox backgrounds cover the checked, error and unchecked states, and the tick
     * is drawn separately.
     */
    public static int checkbox_bg_checked = 2131230896;
    public static int checkbox_bg_error = 2131230897;
    public static int checkbox_bg_unchecked = 2131230898;
    public static int checkbox_tick = 2131230901;

    private DrawableIds() {
    }
}
