package uk.co.ralvavio.nbrownapp;

/**
 * Animation resource ids for screen transitions. The fields are static but not final, so they are read at run time.
 */
public final class AnimationResources {

    private AnimationResources() {
        // avoid instantiation
    }

    public static int anim_gallery_close_in = R.anim.anim_gallery_close_in;
    public static int anim_gallery_close_out = R.anim.anim_gallery_close_out;
    public static int anim_gallery_open_in = R.anim.anim_gallery_open_in;
    public static int anim_gallery_open_out = R.anim.anim_gallery_open_out;
    public static int slide_in_from_left = R.anim.slide_in_from_left;
    public static int slide_in_from_right = R.anim.slide_in_from_right;
    public static int slide_out_to_left = R.anim.slide_out_to_left;
    public static int slide_out_to_right = R.anim.slide_out_to_right;
}
