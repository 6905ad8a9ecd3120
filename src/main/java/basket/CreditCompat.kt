package basket

/**
 * The application as the credit screens see it: their application context is cast to this.
 */
interface CreditCompat
