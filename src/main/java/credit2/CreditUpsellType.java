/*
 * Three credit upsell outcomes, each storing a string equal to its constant name, which getType
 * returns.
 */
package credit2;

public enum CreditUpsellType {
    CREDIT_UPSELL_ALLOWED("CREDIT_UPSELL_ALLOWED"),
    CREDIT_EXISTING_CUSTOMER_ALLOWED("CREDIT_EXISTING_CUSTOMER_ALLOWED"),
    CREDIT_NOT_ALLOWED("CREDIT_NOT_ALLOWED");

    private final String type;

    CreditUpsellType(String type) {
        this.type = type;
    }

    public String getType() { return type;}
}
