/*
 * Version type built from a list of ints, with a fixed current value and a reader that parses a
 * version from a binary stream.
 */
package app.version

import java.io.DataInputStream
import java.io.InputStream
import metadata.BinaryVersion

class LibraryVersion(vararg numbers: Int): BinaryVersion(*numbers) {
    companion object {
        // Current version
        val CURRENT = LibraryVersion(1, 0, 7)

        fun readVersion(stream: InputStream): LibraryVersion {
            val dataIn = DataInputStream(stream)

            // Reads a big-endian int count followed by that many ints. A count of 0 or less gives
            // an empty version, and a short stream throws EOFException.
            val numberOfIntegers = dataIn.readInt()
            val numbers = ArrayList<Int>()
            for (i in 1..numberOfIntegers) {
                numbers.add(dataIn.readInt())
            }

            return LibraryVersion(*numbers.toIntArray())
        }
    }
}
