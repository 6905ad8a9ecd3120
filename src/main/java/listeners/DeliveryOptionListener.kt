package listeners

/**
 * What a delivery options list reports its taps to: the delivery screen's RecyclerAnalyticsBinder,
 * which the list's rows cast it back to for the fragment and the list view.
 */
interface DeliveryOptionListener
