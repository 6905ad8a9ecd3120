/*
 * Lists four delivery kinds as plain constants with no attached value.
 */
package app.constants;

public enum DeliveryType {
    STANDARD,
    EXPRESS,
    NOM,
    DD_EXP
}
