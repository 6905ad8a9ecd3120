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
// from CreditAddressScreens.kt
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

/**
 * Formats a duration in nanoseconds with adaptive magnitude (µs, ms, s), rounded to the nearest
 * unit and right-aligned to six characters.
 */
fun Long.formatDuration(): String {
    // Kotlin division truncates toward zero, so negative values subtract the half unit and
    // positive ones add it, rounding half away from zero. The limits sit at 999.5 of each unit so
    // a value that would round up to 1000 moves to the next unit instead: 999_499 gives "999 µs",
    // but 999_500 gives "1 ms". Zero gives "0 µs".
    return if (this <= -999_500_000L) {
        String.format("%6s", "${(this - 500_000_000L) / 1_000_000_000} s ")
    } else if (this <= -999_500L) {
        String.format("%6s", "${(this - 500_000L) / 1_000_000} ms")
    } else if (this <= 0) {
        String.format("%6s", "${(this - 500L) / 1_000} µs")
    } else if (this < 999_500L) {
        // For example, 1_234_567 falls through to the ms branch: (1_234_567 + 500_000) / 1_000_000
        // = 1, so "  1 ms". The seconds text ends in a space so its width matches "ms" and "µs".
        String.format("%6s", "${(this + 500L) / 1_000} µs")
    } else if (this < 999_500_000L) {
        String.format("%6s", "${(this + 500_000L) / 1_000_000} ms")
    } else {
        String.format("%6s", "${(this + 500_000_000L) / 1_000_000_000} s ")
    }
}

/** Calls [FusibleFlow.fuse], using its default context, capacity and overflow strategy where none is given. */
fun <T> fuseWithDefaults(
    flow: FusibleFlow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3, // Channel.OPTIONAL_CHANNEL
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> = flow.fuse(context, capacity, onBufferOverflow)

/**
 * The result keeps the sign: 255 gives "0xff", and -1 gives "0x-1".
 */
fun Int.toHexString(): String = "0x" + toString(16)

/**
 * Both a non-null cause and the message text are required; a null message gives false.
 */
fun isGetsocknameFailure(e: AssertionError): Boolean {
    return e.cause != null && e.message?.contains("getsockname failed") ?: false
}

/**
 * Checks if the start of the buffer probably holds UTF-8 text.
 */
@Suppress("UNUSED_VALUE", "LoopWithTooManyJumpStatements")
fun vm.j_2.isProbablyUtf8(): Boolean {
    try {
        val prefix = vm.j_2()
        val byteCount = l0.coerceAtMost(64)
        d(0L, byteCount, prefix)
        repeat(16) {
            // Running out of input before 16 checks still counts as text, so an empty or short
            // prefix returns true.
            if (prefix.P()) {
                return true
            }
            val codePoint = prefix.O()
            // Tab, line feed and carriage return are ISO controls but also whitespace, so they
            // pass; NUL or 0x7F fails.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}

/**
 * The cast throws ClassCastException for any mutex that is not a g_2.
 */
fun unlockMutex(mutex: kotlinx.coroutines.sync.a_2) {
    (mutex as kotlinx.coroutines.sync.g_2).f(null)
}

/**
 * Reads one central directory record from this source.
 */
@Throws(IOException::class)
public fun ByteSource.readCentralDirectoryEntry(): okio.internal.g_2 {
  val signature = readIntLe()
  if (signature != 0x02014b50) {
    throw IOException("bad zip: expected ${toHexString(0x02014b50)} but was ${toHexString(
        signature)}")
  }
  // Skips the two 2-byte version fields (version made by, version needed to extract).
  skip(4L)
  val flags = readShortLe().toInt() and 0xffff
  // Bit 0 of the general purpose flag marks an encrypted entry, which this reader rejects.
  if (flags and 1 != 0) {
    throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
  }
  val compressionMethod = readShortLe().toInt() and 0xffff
  val time = readShortLe().toInt() and 0xffff
  val date = readShortLe().toInt() and 0xffff
  val lastModifiedAtValue = if (time == -1) {
    null
  } else {
    // DOS date and time fields: seconds are stored halved (a field of 29 gives 58 s), months are
    // 1-based while Calendar months are 0-based, and years count from 1980.
    GregorianCalendar().apply {
      set(Calendar.MILLISECOND, 0)
      set(
          (date shr 9 and 0x7f) + 1980,
          (date shr 5 and 0xf) - 1,
          date and 0x1f,
          time shr 11 and 0x1f,
          time shr 5 and 0x3f,
          time and 0x1f shl 1,
      )
    }.timeInMillis
  }
  // Sizes, CRC and offset are unsigned 32-bit values, so they are masked into a Long; 0xffffffff
  // means the real value is in the zip64 extra field.
  val crc = readIntLe().toLong() and 0xffffffffL
  val compressedSize = Ref.LongRef()
  compressedSize.element = readIntLe().toLong() and 0xffffffffL
  val size = Ref.LongRef()
  size.element = readIntLe().toLong() and 0xffffffffL
  val nameLen = readShortLe().toInt() and 0xffff
  val extraLen = readShortLe().toInt() and 0xffff
  val commentByteCount = readShortLe().toInt() and 0xffff
  // Skips disk number start (2), internal attributes (2) and external attributes (4).
  skip(8L)
  val offset = Ref.LongRef()
  offset.element = readIntLe().toLong() and 0xffffffffL
  val name = readUtf8(nameLen.toLong())
  if ('\u0000' in name) {
    throw IOException("bad zip: filename contains 0x00")
  }

  // Each value stored as 0xffffffff needs 8 more bytes in the zip64 extra field.
  var requiredZip64ExtraSize = if (size.element == 0xffffffffL) 8L else 0L
  if (compressedSize.element == 0xffffffffL) requiredZip64ExtraSize += 8
  if (offset.element == 0xffffffffL) requiredZip64ExtraSize += 8

  val hasZip64Extra = Ref.BooleanRef()
  forEachExtraField(
      extraLen,
      okio.internal.i_2(hasZip64Extra, requiredZip64ExtraSize, size, this, compressedSize, offset),
  )

  // A value stored as 0xffffffff with no zip64 field to replace it would be used as a wrong size
  // or offset.
  if (requiredZip64ExtraSize > 0 && !hasZip64Extra.element) {
    throw IOException("bad zip: zip64 extra required but absent")
  }

  // The comment follows the extra fields in the record, so it must be read after them.
  val commentBytes = readUtf8(commentByteCount.toLong())
  return okio.internal.g_2(
      ZipPath.get("/", false).resolve(name),
      name.endsWith("/"),
      commentBytes,
      crc,
      compressedSize.element,
      size.element,
      compressionMethod,
      lastModifiedAtValue,
      offset.element,
  )
}

/**
 * Passes each field of an extra block to [callback] and skips whatever the callback left unread.
 */
@Throws(IOException::class)
public fun ByteSource.forEachExtraField(
  extraFieldsSize: Int,
  callback: (headerId: Int, dataSize: Long) -> Unit,
) {
  var fieldRemaining = extraFieldsSize.toLong()

  // The two checks below keep fieldRemaining from going negative, so the loop ends exactly at
  // zero.
  while (fieldRemaining != 0L) {
    if (fieldRemaining < 4) {
      throw IOException("bad zip: truncated header in extra field")
    }
    val id = readShortLe().toInt() and 0xffff
    val dataSize = readShortLe().toLong() and 0xffffL
    fieldRemaining -= 4

    if (fieldRemaining < dataSize) {
      throw IOException("bad zip: truncated value in extra field")
    }

    // Loading the whole value first means the change in buffer.size measures only what the
    // callback consumed.
    require(dataSize) // Ensure total dataSize is loaded into the buffer.

    val buffer = this.buffer
    val sizeBefore = buffer.size
    callback(id, dataSize)
    // Equals dataSize minus the bytes consumed: for dataSize 8 and 3 bytes read, 5 bytes are
    // skipped so the next header starts aligned.
    val missingBytes = buffer.size + dataSize - sizeBefore
    when {
      missingBytes < 0 -> throw IOException("unsupported zip: too many bytes processed for $id")
      missingBytes > 0 -> buffer.skip(missingBytes) // Skip unread bytes.
    }

    fieldRemaining -= dataSize
  }
}

/**
 * Reads a local file header. When [entry] is null this skips the extra field and returns null;
 * otherwise it returns a copy of [entry] with the values read from the extra field.
 */
public fun ByteSource.readLocalFileHeader(entry: LocalFileHeader?): LocalFileHeader? {
  // Starts from the entry's value so it is kept when no extra field replaces it.
  val extra = Ref.ObjectRef<Long?>().apply { element = entry?.extra }
  var size = Ref.ObjectRef<Long?>()
  var compressedSize = Ref.ObjectRef<Long?>()

  val signature = readIntLe()
  if (signature != 0x04034b50) {
    throw IOException("bad zip: expected ${toHexString(
        0x04034b50)} but was ${toHexString(signature)}")
  }
  // Skips the version needed to extract.
  skip(2L)
  val flags = readShortLe().toInt() and 0xffff
  if (flags and 1 != 0) {
    throw IOException("unsupported zip: general purpose bit flag=${toHexString(flags)}")
  }
  // Skips compression method, time, date, CRC, compressed size and size (2+2+2+4+4+4 bytes); these
  // come from the central directory entry instead.
  skip(18L)
  val nameLen = readShortLe().toLong() and 0xffffL
  val extraLen = readShortLe().toInt() and 0xffff
  // The name is skipped because the central directory entry already supplies the path.
  skip(nameLen)

  // With no entry the header is only consumed, leaving the source at the start of the file data.
  if (entry == null) {
    skip(extraLen.toLong())
    return null
  }

  forEachExtraField(extraLen, okio.internal.j_2(this, extra, size, compressedSize))

  // offset is always null here; size and compressedSize stay null unless the extra-field callback
  // set them.
  return LocalFileHeader(
    canonicalPath = entry.canonicalPath,
    isDirectory = entry.isDirectory,
    offset = null,
    compressionMethod = entry.compressionMethod,
    compressedSize = compressedSize.element,
    extra = extra.element,
    size = size.element,
  )
}

        fun w0(file: File): OutputStreamSink {
            val logger: Logger = StreamLogging.logger
            val stream = FileOutputStream(file, false)
            return OutputStreamSink(stream, Timeout())
        }

        @Throws(IOException::class)
        fun x0(socket: Socket): TimedSource {
            val logger: Logger = StreamLogging.logger
            val timeout = SocketTimeout(socket)
            val inputStream: InputStream = socket.getInputStream()
            val source = InputStreamSource(inputStream, timeout)
            return TimedSource(timeout, source)
        }

        fun y0(file: File): InputStreamSource {
            val logger: Logger = StreamLogging.logger
            return InputStreamSource(FileInputStream(file), Timeout.NONE)
        }

        fun z0(stream: InputStream): InputStreamSource {
            val logger: Logger = StreamLogging.logger
            return InputStreamSource(stream, Timeout())
        }
