package app.checkout2

/**
 * Part of the day of a nominated delivery slot; NO when the slot names neither morning nor afternoon.
 */
enum class ServicePeriod {
    AM,
    PM,
    NO
}
