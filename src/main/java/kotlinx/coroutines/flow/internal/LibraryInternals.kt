// Library internals (okio, kotlinx.coroutines, OkHttp) that the decompiler put into the credit screens' file facades in this
// package. They call obfuscated library names that exist nowhere, so this file stays out of the build (README).

package kotlinx.coroutines.flow.internal


// from CreditResultScreens.kt
/**
 * Offers the exception to each platform handler in turn, then always reports it to the current
 * thread's uncaught-exception handler unless a handler signals that it has been fully processed.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            // A handler that signals it has fully processed the exception ends reporting here, so
            // later handlers and the thread handler are skipped.
            return
        } catch (t: Throwable) {
            val handlerException =
                if (exception === t) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
            val thread = Thread.currentThread()
            // A failing handler is reported at once, and the loop then carries on with the
            // remaining handlers.
            thread.uncaughtExceptionHandler.uncaughtException(thread, handlerException)
        }
    }
    // Attach the coroutine context to the reported exception for diagnostics
    try {
        // addSuppressed can itself throw, and any failure here is swallowed so that the report
        // below still happens.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
// from AddressScreenKt.kt
@JvmField
public val EMPTY_ARRAY: Array<f_2> = emptyArray()

/**
 * Starts [block] undispatched with [receiver] as its receiver and [coroutine] as its completion.
 * Returns [COROUTINE_SUSPENDED] if the block suspended or the coroutine waits for its children,
 * otherwise the final state; a completed exception is thrown back to the caller.
 */
public fun <T> undispatchedResult(
    coroutine: ScopeCoroutine<T>,
    receiver: ScopeCoroutine<T>,
    block: suspend ScopeCoroutine<T>.() -> T
): Any? {
    val result = try {
        // Runs the block on the current thread with no dispatch. A synchronous throw is wrapped so
        // that it completes the coroutine like any other result.
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // The result, value or exception, is handed to the coroutine exactly once, and the state that
    // comes back decides what the caller sees.
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the caller must treat this as a suspension and wait for
    // completion.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun systemProp(
    scheme: String,
    def: Long,
    min: Long,
    max: Long
): Long {
    val value = try {
        // A SecurityException on read counts as an unset property, so the default is used.
        System.getProperty(scheme)
    } catch (e: SecurityException) {
        null
    } ?: return def
    // An unparsable value fails with IllegalStateException rather than falling back to the
    // default.
    val parsed = value.toLongOrNull() ?: error("System property '$scheme' has unrecognized value '$value'")
    // The range is inclusive. The default returned earlier is never range-checked.
    if (parsed !in min..max) error("System property '$scheme' should be in range $min..$max, but is '$parsed'")
    return parsed
}

/**
 * The Int overload requires at least 1 by default. Since min and max are Ints, a value that passes
 * the range check always fits back into Int.
 */
fun systemProp(
    scheme: String,
    def: Int,
    min: Int = 1,
    max: Int = Int.MAX_VALUE
): Int = systemProp(scheme, def.toLong(), min.toLong(), max.toLong()).toInt()

fun String.canonicalizeHost(): String? {
    val host: String = this

    // Start by testing for ipv6 address, in case that it is an ipv6 address with compression (::).
    if (host.contains(":")) {
        val inetAddress = (
            if (host.startsWith("[") && host.endsWith("]")) {
                parseIpv6Address(1, host.length - 1, host)
            } else {
                parseIpv6Address(0, host.length, host)
            }
            ) ?: return null

        val address = inetAddress.address

        // For a 16-byte address, the longest run of all-zero groups is written as "::". For
        // example, 2001:db8:0:0:0:0:0:1 becomes "2001:db8::1".
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two groups) to compress it into '::'.
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // A run must cover at least 4 bytes (two groups), so a single zero group stays
                // "0". Because the comparison is strict, the first of several equally long runs
                // wins.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                i += 2
            }

            val result = Buffer()
            i = 0
            while (i < address.size) {
                if (i == longestRunOffset) {
                    // Replace the zero run with '::'
                    result.writeByte(':'.code)
                    i += longestRunLength
                    // A run that ends the address needs a second colon, as in "1::". A run at
                    // offset 0 gets its second colon from the next group's separator, as in "::1".
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    // Two bytes are joined big-endian into one 16-bit group and written in hex
                    // without leading zeros. For example, 0x0d 0xb8 becomes "db8".
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }

        // Only a 4-byte result may fall through here, and it is returned in its dotted form. Any
        // other length is treated as impossible.
        if (address.size != 4) throw AssertionError("Invalid IPv6 address: '$host'")
        return inetAddress.hostAddress
    }

    try {
        // Locale.US keeps lowercasing independent of the device locale. IDN.toASCII throws
        // IllegalArgumentException on labels it cannot convert, and that exception becomes null
        // below.
        val asciiHost = IDN.toASCII(host).lowercase(Locale.US)

        if (asciiHost.isEmpty()) return null

        // Reject control characters, DEL and characters that are not allowed in host names.
        for (i in 0 until asciiHost.length) {
            val c = asciiHost[i]
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return asciiHost
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * The cast throws ClassCastException for any mutex that is not a g_2.
 */
fun unlockMutex(mutex: kotlinx.coroutines.sync.a_2) {
    (mutex as kotlinx.coroutines.sync.g_2).f(null)
}

