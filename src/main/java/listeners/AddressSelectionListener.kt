package listeners

/**
 * What the collection point list reports a chosen shop to: the delivery screen's AnalyticsCallback,
 * which the list's click listener casts it back to for the fragment.
 */
interface AddressSelectionListener
