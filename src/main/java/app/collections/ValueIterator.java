/*
 * Returns the slot after each key, then skips the whole pair.
 */
package app.collections;

public final class ValueIterator extends ArrayIterator {

    @Override
    public final Object next() {
        Object value = array[index + 1];
        index += 2;
        return value;
    }
}
