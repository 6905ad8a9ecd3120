/*
 * Five account states, each paired with a string identical to its constant name and returned by
 * getValue.
 */
package credit2;

public enum AccountStatus {
    NOT_TAKEN("NOT_TAKEN"),
    PROVISIONAL("PROVISIONAL"),
    ACTIVE("ACTIVE"),
    ENDED("ENDED"),
    REMOVED("REMOVED");

    private final String value;

    AccountStatus(String value) { this.value = value;}

    public String getValue() { return value;}
}
