/*
 * Pairs a name with an untyped value that callers must cast.
 */
package context;

public interface ContextValue {
    String getName();

    Object getValue();
}
