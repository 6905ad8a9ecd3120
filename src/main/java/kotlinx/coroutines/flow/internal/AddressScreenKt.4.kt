@file:JvmName("b_2")

package kotlinx.coroutines.flow.internal

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.credit.feature.CreditDrawables
import uk.co.ralvavio.nbrownapp.credit.feature.components.ExpandableItemsSection
import uk.co.ralvavio.nbrownapp.credit.feature.components.SharedStateHolder

@JvmField
val EMPTY_ARRAY = arrayOf<kotlin.coroutines.f_2>()

@OptIn(ExperimentalAnimationGraphicsApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ShowAnimatedPlusMinusRow(
    contentDescription: String,
    showDefaultContent: Boolean = false,
    toggleExpand: (String, Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // Keyed on showDefaultContent, so a new default resets the expanded flag; otherwise it
    // survives recomposition.
    val expandedState = remember(showDefaultContent) { mutableStateOf(showDefaultContent) }
    val animatedVectorDrawable =
        AnimatedImageVector.animatedVectorResource(CreditDrawables.anim_plus_minus)

    Column {
        Surface(
            onClick = {
                expandedState.value = !expandedState.value
                toggleExpand(contentDescription, expandedState.value)
            },
        ) {
            Row {
                Text(text = contentDescription)
                Image(
                    painter = rememberAnimatedVectorPainter(animatedVectorDrawable, expandedState.value),
                    contentDescription = null,
                )
            }
        }
        AnimatedVisibility(visible = expandedState.value) {
            content()
        }
    }
}

internal fun log(
    task: km.a_2,
    queue: km.c_2,
    message: String,
) {
    // "%-22s" pads short messages so the task column lines up; longer ones are not cut.
    km.h_2.j.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
}

internal fun File.append(): vm.h0_2 {
    // Append mode keeps existing bytes. The stream is not closed here, and the returned object
    // keeps it.
    val fos = FileOutputStream(this, true)
    return vm.h0_2(fos, vm.x0_2())
}

internal suspend fun oa.l0_2<*>.awaitTask(): Any? {
    // fast path
    if (n()) {
        // An exception from j() wins over d, and k() is returned only when both are clear.
        val e = j()
        if (e != null) {
            throw e
        }
        if (d) {
            throw CancellationException(
                "Task $this was cancelled normally.",
            )
        }
        return k()
    }

    // Cancellable, so cancelling the caller ends the wait instead of leaving it suspended.
    return suspendCancellableCoroutine<Any?> { continuation ->
        b(dm.a_2.k0, dm.b_2(continuation))
    }
}

internal fun vm.s0_2.asPathFactory(): vm.l0_2 = vm.l0_2(this)

internal fun vm.u0_2.asByteSource(): vm.n0_2 = vm.n0_2(this)

// Links every entry to its parent directory, creating the missing directory entries on the way.
private fun ArrayList<okio.internal.g_2>.toFileTree(): LinkedHashMap<vm.j0_2, okio.internal.g_2> {
    val root = vm.j0_2.a("/", false)
    val result = linkedMapOf(root to okio.internal.g_2(root, true))

    for (entry in sortedWith(okio.internal.h_2())) {
        var current = entry
        // put returns null only for a path not yet in the map, so each such path is linked to its
        // parent once.
        if (result.put(current.a, current) == null) {
            while (true) {
                val child = current.a
                // Climbing stops at a path with no parent. The pre-inserted root normally ends the
                // walk before that.
                val parentPath = child.b() ?: break
                val parentEntry = result[parentPath]
                if (parentEntry != null) {
                    parentEntry.h.add(child)
                    break
                }
                // Missing ancestors are created as directory entries and linked upward in turn.
                current = okio.internal.g_2(parentPath, true)
                result[parentPath] = current
                current.h.add(child)
            }
        }
    }

    return result
}

/**
 * Calls [handler] on [element] and returns [cause]. If the handler throws, returns a new
 * [UndeliveredElementException] when [cause] is null or already caused by that exception,
 * otherwise adds the exception to [cause] as suppressed and returns [cause].
 */
internal fun <E> callUndeliveredElementCatchingIn(
    handler: (E) -> Unit,
    element: E,
    cause: UndeliveredElementException?,
): UndeliveredElementException? {
    try {
        handler(element)
    } catch (e: Throwable) {
        if (cause == null || cause.cause === e) {
            return UndeliveredElementException(
                "Exception in undelivered element handler for $element",
                e,
            )
        }
        cause.addSuppressed(e)
    }
    return cause
}

/**
 * Zero and negative values throw IllegalArgumentException.
 */
internal fun Int.checkParallelism() =
    require(this >= 1) {
        "Expected positive parallelism level, but got $this"
    }

private fun parseIpv6Address(
    start: Int,
    end: Int,
    input: String,
): InetAddress? {
    val result = ByteArray(16)
    var outputByte = 0
    // Byte offset where the "::" gap starts, or -1 if there is none.
    var compressedStart = -1
    var groupStart = -1
    var cursor = start

    while (cursor < end) {
        // If we have 8 groups, we should be at the end by now.
        if (outputByte == 16) return null

        val afterDoubleColon = cursor + 2
        if (afterDoubleColon <= end && input.startsWith("::", cursor)) {
            // Only one double colon is allowed.
            if (compressedStart != -1) return null
            outputByte += 2
            // The "::" itself reserves two zero bytes before the gap starts, so "::1" yields
            // compressedStart 2 and leaves bytes 0..1 zero.
            compressedStart = outputByte
            if (afterDoubleColon == end) break
            groupStart = afterDoubleColon
        } else {
            // Only groups after the first need a leading ':'. A ':' at the very start leaves an
            // empty group, which is rejected below.
            if (outputByte != 0) {
                if (input.startsWith(":", cursor)) {
                    cursor++
                } else if (input.startsWith(".", cursor)) {
                    // The last group begins an embedded IPv4 address: reparse it as four decimal bytes.
                    val ipv4Start = outputByte - 2
                    var ipv4Byte = ipv4Start
                    var ipv4Cursor = groupStart
                    while (ipv4Cursor < end) {
                        if (ipv4Byte == 16) return null

                        if (ipv4Byte != ipv4Start) {
                            if (input[ipv4Cursor] != '.') return null
                            ipv4Cursor++
                        }

                        var ipByteValue = 0
                        var digitEnd = ipv4Cursor
                        while (digitEnd < end) {
                            val c = input[digitEnd]
                            if (c < '0' || c > '9') break
                            // Leading zeros are not allowed.
                            if (ipByteValue == 0 && ipv4Cursor != digitEnd) return null
                            ipByteValue = ipByteValue * 10 + (c - '0')
                            if (ipByteValue > 255) return null
                            digitEnd++
                        }

                        // Empty groups are not allowed.
                        if (digitEnd - ipv4Cursor == 0) return null

                        result[ipv4Byte] = ipByteValue.toByte()
                        ipv4Byte++
                        ipv4Cursor = digitEnd
                    }

                    if (ipv4Byte != outputByte + 2) return null
                    outputByte += 2
                    break
                } else {
                    return null
                }
            }
            groupStart = cursor
        }

        // Read a group of up to four hex digits.
        cursor = groupStart
        var segmentValue = 0
        while (cursor < end) {
            val charValue = im.b_2.q(input[cursor])
            // A -1 from q ends the group; the character is then checked as a separator on the next
            // pass.
            if (charValue == -1) break
            segmentValue = (segmentValue shl 4) + charValue
            cursor++
        }

        val segmentLength = cursor - groupStart
        if (segmentLength == 0 || segmentLength > 4) return null

        result[outputByte++] = segmentValue.ushr(8).and(255).toByte()
        result[outputByte++] = segmentValue.and(255).toByte()
    }

    if (outputByte != 16) {
        if (compressedStart == -1) {
            return null
        }

        // Move the bytes after "::" to the end and zero-fill the gap.
        val compressDiff = outputByte - compressedStart
        System.arraycopy(result, compressedStart, result, 16 - compressDiff, compressDiff)
        // Worked example for "1::2": outputByte 6 and compressedStart 4, so bytes 4..5 move to
        // 14..15 and bytes 4..13 become zero.
        Arrays.fill(result, compressedStart, 16 - outputByte + compressedStart, 0.toByte())
    }

    // A 16-byte IPv4-mapped address comes back from InetAddress.getByAddress as an Inet4Address.
    return InetAddress.getByAddress(result)
}

@Composable
internal fun CreditExpandableSection(
    hasToggle: Boolean = true,
    onExpandClick: (String, Boolean) -> Unit,
    content: SharedStateHolder.() -> Unit,
) {
    val contentState = rememberUpdatedState(newValue = content)
    // A new holder is built and filled by the latest content lambda on every recomposition.
    val sharedState = SharedStateHolder()

    contentState.value.invoke(sharedState)

    Card(elevation = 1.dp) {
        ExpandableItemsSection(
            sharedState =
                sharedState.sharedState,
            hasToggle = hasToggle,
            onExpandClick = onExpandClick,
        )
    }
}

fun ViewModel.launchFileAction(
    activity: CreditApplicationActivity,
    title: String,
    getFile: (File) -> File?,
    consumeResult: ((File) -> Unit)?,
    consumeError: (() -> Unit)?,
) {
    // viewModelScope runs on the main thread and is cancelled when the ViewModel is cleared;
    // getFile is not moved off that thread.
    viewModelScope.launch {
        val file = getFile(File(activity.cacheDir, title))
        if (file != null) {
            consumeResult?.invoke(file)
        } else {
            consumeError?.invoke()
        }
    }
}
