/*
 * Gives each checkout flow a hyphenated string from getValue, the constant name lowercased, for
 * example ADD_CARD_MYACCOUNT yields "add-card-myaccount".
 */
package app.constants;

public enum CheckoutType {
    CARD_CHECKOUT("card-checkout"),
    MAKE_A_PAYMENT_CHECKOUT("make-a-payment-checkout"),
    MAKE_A_PAYMENT_MYACCOUNT("make-a-payment-myaccount"),
    ADD_CARD_MYACCOUNT("add-card-myaccount");

    private final String value;

    CheckoutType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
