/*
 * Three requirement levels in declaration order: REQUIRED, RECOMMENDED, OPTIONAL.
 */
package requirement;

public enum Requirement {

    REQUIRED,
    RECOMMENDED,
    OPTIONAL

}
