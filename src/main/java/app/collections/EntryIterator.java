/*
 * Returns each adjacent key and value as a new MapEntry, then skips both slots.
 */
package app.collections;

public final class EntryIterator extends ArrayIterator {

    @Override
    public final Object next() {
        Object[] entries = array;
        Object key = entries[index];
        Object value = entries[index + 1];
        index += 2;
        return new MapEntry(key, value);
    }
}
