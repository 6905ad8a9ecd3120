/*
 * Gathers named integer identifiers for colors into one class that other classes cannot
 * instantiate, so code can refer to each color by field name instead of by raw number. Each field
 * is a public static int. Fields are grouped by name prefix and listed in ascending numeric order,
 * and nothing in the class reads or combines them.
 */
package app.securitydialog;

/**
 * The fields are static but not final, so they are not compile-time constants. Code that reads one
 * gets its current value at run time instead of having the number copied into its own class.
 */
public final class ColorIds {
    /**
     * Most dark and light variants sit next to each other with values one apart, for example the
     * cache hint selector pair at 2131099650 and 2131099651.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099650;
    public static int abc_background_cache_hint_selector_material_light = 2131099651;
    public static int abc_btn_colored_borderless_text_material = 2131099652;
    public static int abc_btn_colored_text_material = 2131099653;
    /**
     * The numbers are not contiguous: after 2131099654 the next field holds 2131099657, so no code
     * should assume every value in a range has a field here.
     */
    public static int abc_color_highlight_material = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099657;
    public static int abc_hint_foreground_material_light = 2131099658;
    public static int abc_primary_text_disable_only_material_dark = 2131099659;
    public static int abc_primary_text_disable_only_material_light = 2131099660;
    public static int abc_primary_text_material_dark = 2131099661;
    public static int abc_primary_text_material_light = 2131099662;
    public static int abc_search_url_text = 2131099663;
    public static int abc_search_url_text_normal = 2131099664;
    public static int abc_search_url_text_pressed = 2131099665;
    public static int abc_search_url_text_selected = 2131099666;
    public static int abc_secondary_text_material_dark = 2131099667;
    public static int abc_secondary_text_material_light = 2131099668;
    /**
     * The tint entries take six consecutive values, 2131099669 through 2131099674, one for each
     * widget kind named in the field.
     */
    public static int abc_tint_btn_checkable = 2131099669;
    public static int abc_tint_default = 2131099670;
    public static int abc_tint_edittext = 2131099671;
    public static int abc_tint_seek_thumb = 2131099672;
    public static int abc_tint_spinner = 2131099673;
    public static int abc_tint_switch_track = 2131099674;
    public static int accent_material_dark = 2131099675;
    public static int accent_material_light = 2131099676;
    /**
     * Seven fields with the akamaiCCA prefix take the consecutive values 2131099677 to 2131099683.
     * They name dialog background, message and title colors, a primary color, progress background
     * and foreground colors, and a transparent entry.
     */
    public static int akamaiCCAcolorDialogBackground = 2131099677;
    public static int akamaiCCAcolorDialogMessage = 2131099678;
    public static int akamaiCCAcolorDialogTitle = 2131099679;
    public static int akamaiCCAcolorPrimary = 2131099680;
    public static int akamaiCCAcolorProgressBackground = 2131099681;
    public static int akamaiCCAcolorProgressForeground = 2131099682;
    public static int akamaiCCAtransparent = 2131099683;
    public static int background_floating_material_dark = 2131099686;
    public static int background_floating_material_light = 2131099687;
    public static int background_material_dark = 2131099689;
    public static int background_material_light = 2131099690;
    public static int bright_foreground_disabled_material_dark = 2131099695;

    public static int bright_foreground_disabled_material_light = 2131099696;
    public static int bright_foreground_inverse_material_dark = 2131099697;
    public static int bright_foreground_inverse_material_light = 2131099698;
    public static int bright_foreground_material_dark = 2131099699;
    public static int bright_foreground_material_light = 2131099700;
    public static int button_material_dark = 2131099705;
    public static int button_material_light = 2131099706;
    /**
     * Values jump here from 2131099706 to 2131099772, yet ordering by value still matches the
     * alphabetical order of the names.
     */
    public static int dim_foreground_disabled_material_dark = 2131099772;

    public static int dim_foreground_disabled_material_light = 2131099773;
    public static int dim_foreground_material_dark = 2131099774;
    public static int dim_foreground_material_light = 2131099775;
    public static int error_color_material_dark = 2131099782;
    public static int error_color_material_light = 2131099783;
    public static int foreground_material_dark = 2131099784;
    public static int foreground_material_light = 2131099785;
    public static int highlighted_text_material_dark = 2131099789;
    public static int highlighted_text_material_light = 2131099790;
    public static int material_blue_grey_800 = 2131100130;
    public static int material_blue_grey_900 = 2131100131;
    public static int material_blue_grey_950 = 2131100132;
    public static int material_deep_teal_200 = 2131100134;
    public static int material_deep_teal_500 = 2131100135;

    /**
     * Grey shades sort by name as text, so material_grey_50 falls between 300 and 600, while its
     * value, 2131100204, still fits the ascending sequence.
     */
    public static int material_grey_100 = 2131100202;
    public static int material_grey_300 = 2131100203;
    public static int material_grey_50 = 2131100204;
    public static int material_grey_600 = 2131100205;
    public static int material_grey_800 = 2131100206;
    public static int material_grey_850 = 2131100207;
    public static int material_grey_900 = 2131100208;
    public static int notification_action_color_filter = 2131100342;
    public static int notification_icon_bg_color = 2131100343;
    /**
     * Primary, primary dark and primary text variants run consecutively from 2131100349 to
     * 2131100356, each as a dark then light pair.
     */
    public static int primary_dark_material_dark = 2131100349;
    public static int primary_dark_material_light = 2131100350;
    public static int primary_material_dark = 2131100351;
    public static int primary_material_light = 2131100352;
    public static int primary_text_default_material_dark = 2131100353;
    public static int primary_text_default_material_light = 2131100354;
    public static int primary_text_disabled_material_dark = 2131100355;
    public static int primary_text_disabled_material_light = 2131100356;
    public static int ripple_material_dark = 2131100362;
    public static int ripple_material_light = 2131100363;
    public static int secondary_text_default_material_dark = 2131100364;
    public static int secondary_text_default_material_light = 2131100365;
    public static int secondary_text_disabled_material_dark = 2131100366;
    public static int secondary_text_disabled_material_light = 2131100367;
    /**
     * Switch thumb entries form three dark and light pairs, plain, disabled and normal, across
     * 2131100370 to 2131100375.
     */
    public static int switch_thumb_disabled_material_dark = 2131100370;
    public static int switch_thumb_disabled_material_light = 2131100371;
    public static int switch_thumb_material_dark = 2131100372;
    public static int switch_thumb_material_light = 2131100373;
    public static int switch_thumb_normal_material_dark = 2131100374;
    public static int switch_thumb_normal_material_light = 2131100375;
    public static int tooltip_background_dark = 2131100378;
    public static int tooltip_background_light = 2131100379;

    /**
     * The private constructor stops code outside the class from creating instances with new, so
     * callers reach the fields through the class name.
     */
    private ColorIds() {
    }
}
