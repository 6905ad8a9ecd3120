package tracking


/** The payment step's name for the order-conversion tracker. */
typealias ConversionTracker = conversion.ConversionTrackerProvider

