package uk.co.ralvavio.nbrownapp;

/**
 * Theme attribute ids, e.g. the default style attribute of the selector button. The fields are static but not final, so they are read at run time.
 */
public final class AttrResources {

    private AttrResources() {
        // avoid instantiation
    }

    public static int selectorButtonStyle = R.attr.selectorButtonStyle;
}
