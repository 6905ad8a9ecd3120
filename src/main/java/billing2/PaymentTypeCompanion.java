package billing2;

/**
 * Companion holder of the enum; it carries no state.
 */
public final class PaymentTypeCompanion {
    public PaymentTypeCompanion(Object marker) {
    }
}
