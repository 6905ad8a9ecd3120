/*
 * Shows a mutable set of From values as a set of To values with no copy. Iterating maps each
 * stored element through convertTo, and add maps it back through convert before writing to
 * delegate.
 */
package attributes

class MappedSet<From, To>(
    private val delegate: MutableSet<From>,
    private val convertTo: (From) -> To,
    private val convert: (To) -> From
) : AbstractMutableSet<To>() {
    override val size: Int get() = delegate.size

    override fun add(element: To): Boolean = delegate.add(convert(element))

    override fun iterator(): MutableIterator<To> {
        val source = delegate.iterator()
        return object : MutableIterator<To> {
            override fun hasNext(): Boolean = source.hasNext()
            override fun next(): To = convertTo(source.next())
            // Removal through the iterator writes through to delegate.
            override fun remove() = source.remove()
        }
    }
}
