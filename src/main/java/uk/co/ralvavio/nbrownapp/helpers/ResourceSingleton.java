package uk.co.ralvavio.nbrownapp.helpers;

public final class ResourceSingleton {
    /**
     * Only instance, since the private constructor blocks creation outside this class.
     */
    public static final ResourceSingleton instance = new ResourceSingleton();
    /** The build type this app is built as: a release build. */
    public static final String buildType = "release";

    private ResourceSingleton() {
    }
}
