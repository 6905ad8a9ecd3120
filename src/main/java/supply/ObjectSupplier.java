/*
 * Hands out an object through get, typed only as Object.
 */
package supply;

public interface ObjectSupplier {
    Object get();
}
