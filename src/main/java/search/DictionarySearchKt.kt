/*
 * Binary-searches a byte dictionary of newline-terminated lines for a line equal to a word given
 * as labels, which compare as if joined by dots, and returns that line as UTF-8 text or null.
 */
package search

import java.nio.charset.StandardCharsets

class DictionarySearch private constructor()

/**
 * dict must be sorted by unsigned byte order, with every line ending in a newline; comparison
 * starts at label wordIndex.
 */
fun lookupString(dictionary: DictionarySearch, dict: ByteArray, word: Array<ByteArray>, wordIndex: Int): String? {
    var l = 0
    var r = dict.size
    while (l < r) {
        val middle = (l + r) / 2
        // From the midpoint, scans back to the previous newline and forward to the next one to
        // find the whole line that contains it.
        var lineStart = middle
        while (lineStart > -1 && dict[lineStart] != '\n'.toByte()) {
            lineStart--
        }
        lineStart += 1
        var lineEnd = lineStart + 1
        while (dict[lineEnd] != '\n'.toByte()) {
            lineEnd++
        }
        val lineLength = lineEnd - lineStart
        var cmp = 0
        var labelIndex = wordIndex
        var j = 0
        var i = 0
        var code = 0
        var insertDot = false
        while (true) {
            if (insertDot) {
                code = '.'.toInt()
                insertDot = false
            } else {
                val signedCode = word[labelIndex][j]
                code = signedCode.toInt() and 255
            }
            val signedDict = dict[lineStart + i]
            val dictCode = signedDict.toInt() and 255
            cmp = code - dictCode
            if (cmp != 0) {
                break
            }
            i++
            j++
            if (i == lineLength) {
                break
            }
            if (j == word[labelIndex].size) {
                if (labelIndex == word.size - 1) {
                    break
                }
                labelIndex++
                insertDot = true
                // Set to -1 so the next step compares a dot and the following increment lands on
                // the new label's first byte; for labels a and b, the line a.b matches byte for
                // byte.
                j = -1
            }
        }
        if (cmp < 0) {
            r = lineStart - 1
            continue
        } else if (cmp > 0) {
            l = lineEnd + 1
            continue
        }

        var remainingKey = lineLength - i
        var remainingValue = word[labelIndex].size - j
        var fc = labelIndex + 1
        while (fc < word.size) {
            remainingValue += word[fc].size
            fc++
        }
        if (remainingValue < remainingKey) {
            r = lineStart - 1
        } else if (remainingValue > remainingKey) {
            l = lineEnd + 1
        } else {
            return String(dict, lineStart, lineLength, StandardCharsets.UTF_8)
        }
    }
    return null
}
