/*
 * Mutable holder for one boolean, enabled, which starts false.
 */
package app.graphics;

public final class Flags {

    public boolean enabled;
}
