/*
 * Provides one shared Resolver instance; the private constructor blocks any other instances.
 */
package app.descriptor.filters;

public final class DefaultResolver implements Resolver {
    public static final DefaultResolver INSTANCE = new DefaultResolver();

    private DefaultResolver() {
    }
}
