package app.listeners

/**
 * What the payment bottom sheet calls back into; the sheet's clicks cast it to the payment step listener.
 */
interface CheckoutCallback
