/*
 * Holds a ByteBuffer behind a private constructor and copies byte ranges between two instances.
 */
package app.memory

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A wrapper around a [ByteBuffer].
 */
@JvmInline
value class Memory private constructor(val buffer: ByteBuffer) {

	/**
	 * Copies [size] bytes starting at [srcOffset] of this memory into [destination] at [destOffset].
	 */
	fun copy(
		destination: Memory,
		srcOffset: Int,
		size: Int,
		destOffset: Int,
	) {
		val dest = destination.buffer
		// Copies directly between backing arrays, adding arrayOffset because a buffer may be a
		// slice of a larger array.
		if (buffer.hasArray() && dest.hasArray() && !buffer.isReadOnly && !dest.isReadOnly) {
			System.arraycopy(
				buffer.array(),
				buffer.arrayOffset() + srcOffset,
				dest.array(),
				dest.arrayOffset() + destOffset,
				size
			)
			return
		}

		// Duplicates share content but have their own position and limit; with srcOffset 4 and
		// size 8, bytes 4 to 11 are copied.
		val immutableSrc = buffer.duplicate()
		immutableSrc.position(srcOffset)
		immutableSrc.limit(srcOffset + size)
		val mutableDest = dest.duplicate()
		mutableDest.position(destOffset)
		mutableDest.put(immutableSrc)
	}

	override fun toString(): String {
		return "Memory(buffer=$buffer)"
	}

	companion object {
		/**
		 * A zero-capacity buffer, so only a copy of size 0 is valid from it.
		 */
		val EMPTY: Memory = Memory(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
	}
}
