/*
 * Folding a CoroutineContext with this step, starting from 0, counts its elements by adding one
 * per element.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.CoroutineContext

internal object y_2 : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(acc: Int, next: CoroutineContext.Element): Int = acc + 1
}
