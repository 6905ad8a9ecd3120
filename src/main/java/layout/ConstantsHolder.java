/*
 * At class load, sets DEFAULT_FLAGS to zero and constructs one LayoutDefaults.
 */
package layout;

public abstract class ConstantsHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new LayoutDefaults();
    }
}
