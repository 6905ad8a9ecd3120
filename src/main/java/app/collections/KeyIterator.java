/*
 * Returns the key at each pair's first slot and skips its value.
 */
package app.collections;

public final class KeyIterator extends ArrayIterator {

    @Override
    public final Object next() {
        Object key = array[index];
        index += 2;
        return key;
    }
}
