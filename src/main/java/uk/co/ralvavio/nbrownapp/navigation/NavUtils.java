/*
 * An eager singleton with no state; the private constructor allows only instance.
 */
package uk.co.ralvavio.nbrownapp.navigation;

public final class NavUtils {

    public static final NavUtils instance = new NavUtils();

    private NavUtils() {
    }

}
