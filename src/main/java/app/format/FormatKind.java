/*
 * Lists four format kinds, in ordinal order from NONE to BODY.
 */
package app.format;

public enum FormatKind {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
