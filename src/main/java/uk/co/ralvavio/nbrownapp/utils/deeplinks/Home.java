/*
 * Link target without fields, reached only through its single instance.
 */
package uk.co.ralvavio.nbrownapp.utils.deeplinks;

public final class Home extends DeepLink {
    public static final Home instance = new Home();

    private Home() {
        super();
    }
}
