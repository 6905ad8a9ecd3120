/*
 * Presents part of another IndexedSource without copying it, adding offset to each index. Calling
 * subList on a view makes a new view over the same source instead of wrapping this view.
 */
package app.util

import counter.IndexChecks

/** Read-only view of the elements of [source] from [offset] until `endIndex`. */
internal class SubListView(
    private val source: IndexedSource,
    private val offset: Int,
    endIndex: Int
) : kotlin.collections.AbstractList<Any?>(), IndexedSource {

    init {
        IndexChecks.checkRange(offset, endIndex, source.size)
    }

    /**
     * Size is fixed at construction, so later changes in the source's size are not reflected.
     */
    override val size: Int = endIndex - offset

    override fun get(index: Int): Any? {
        IndexChecks.checkIndex(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        IndexChecks.checkRange(fromIndex, toIndex, size)
        // Example: with offset 2, subList(1, 3) covers source indices 3 until 5.
        return SubListView(source, offset + fromIndex, offset + toIndex)
    }

}
