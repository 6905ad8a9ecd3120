/*
 * Holds a line number and an optional file name that defaults to null.
 */
package app.inspector

class SourceInfo(val lineNumber: Int, val fileName: String? = null)
