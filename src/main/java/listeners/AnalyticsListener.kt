package listeners

/** The delivery screen's side of the collection point list (see AddressSelectionListener). */
interface AnalyticsListener : AddressSelectionListener
