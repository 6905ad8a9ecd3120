/*
 * Combines an array of sources into arrays of their latest values and passes each complete array
 * to transform. d3_2.q2 is called once per source with a q_2 built for that index, and results
 * come back through ch as IndexedValue pairs of slot and value. Every slot starts at the marker
 * x_2.b, and transform runs only once no slot still holds it.
 */
package kotlinx.coroutines.flow.internal

import androidx.compose.foundation.text.d3_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.channels.p_2
import kotlinx.coroutines.flow.j_2
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.j0_2

@Suppress("UNCHECKED_CAST")
suspend fun <R, T> j0_2.r_2(
    flows: Array<out j_2<T>>,
    arrayFactory: Function0<Array<T?>?>,
    transform: suspend k_2<R>.(Array<T>) -> Unit,
    thisCombineInternal: k_2<R>
) {
    val size = flows.size
    // With no sources the function returns before creating ch.
    if (size == 0) return
    val values = arrayOfNulls<Any?>(size) as Array<T?>
    (values as Array<Any?>).fill(x_2.b)
    val nonClosed = AtomicInteger(size)
    val ch = d3_2.h(size, null, 6)
    for (i2 in 0 until size) {
        d3_2.q2(this, null, null, q_2(flows, i2, nonClosed, ch, null), 3)
    }

    val latestTokens    = ByteArray(size)
    // This counts the slots that still hold x_2.b, so it reaches 0 only after every slot has had a
    // first value.
    var filledSlots     = size
    var nextUpdateToken: Byte = 1
    var next:   Any? = ch.g().a

    while (true) {

    if (next is p_2) break
    var element = next as IndexedValue<T?>? ?: break

    // take all queued updates, but stop once a slot is updated twice in this batch
    do {
        val (idx, value) = element
        val prev = values[idx]
        values[idx] = value
        if (prev === x_2.b) filledSlots--
        if (latestTokens[idx] == nextUpdateToken) break
        latestTokens[idx] = nextUpdateToken
        next = ch.f().a
        if (next is p_2) break
        element = next as IndexedValue<T?>? ?: break
    } while (true)

    if (filledSlots == 0) {
        val params = arrayFactory()
        if (params == null) {
            transform(thisCombineInternal, values as Array<T>)
        } else {
            // The values are copied into the array from arrayFactory, so transform gets a separate
            // array rather than the one updated here.
            values.copyInto(params)
            transform(thisCombineInternal, params as Array<T>)
        }
    }
    // Bumping the token starts a new batch, so slot tokens from the previous batch no longer
    // match.
    nextUpdateToken++

    /* pull again */
    next = ch.g().a
    }
}
