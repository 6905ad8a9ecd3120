package listeners

/**
 * What the delivery instructions sheet reports a confirmed instruction to: the delivery screen's
 * CheckoutAnalyticsCallback, which the sheet's buttons cast it back to for the fragment.
 */
interface DeliveryInstructionCallback
