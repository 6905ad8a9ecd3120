/*
 * Adapts an array to an Iterator by passing both calls through to the array's own iterator.
 */
package app.lambda

class ArrayIterator<T>(array: Array<T>) : Iterator<T> {
    private val delegate: Iterator<T> = array.iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): T = delegate.next()
}
