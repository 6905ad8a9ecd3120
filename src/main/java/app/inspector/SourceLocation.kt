/*
 * Immutable holder for a position in source; sourceFile may be null.
 */
package app.inspector

class SourceLocation(
    val lineNumber: Int,
    val offset: Int,
    val length: Int,
    val sourceFile: String?,
    val packageHash: Int
)
