/*
 * Three ways a numeric entity's closing semicolon can be treated.
 */
package text.escape;

public enum NumericEntityOption {
    semiColonRequired, semiColonOptional, errorIfNoSemiColon
}
