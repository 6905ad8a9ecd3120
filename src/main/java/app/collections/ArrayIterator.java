/*
 * Base of read-only iterators that walk array from index toward end; remove always throws
 * UnsupportedOperationException.
 */
package app.collections;

import java.util.Iterator;

import markers.ReadOnlyMarker;

public abstract class ArrayIterator implements Iterator, ReadOnlyMarker {

    public Object[] array;
    public int index;
    public int end;

    public ArrayIterator() {
        // index and end both start at zero, so hasNext stays false until a caller sets them.
        array = ArrayNode.EMPTY.buffer;
    }

    @Override
    public final boolean hasNext() {
        return index < end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
