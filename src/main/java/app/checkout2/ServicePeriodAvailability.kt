/*
 * Pairs a service period with whether it is available.
 */
package app.checkout2

data class ServicePeriodAvailability(
        val servicePeriod: ServicePeriod?,
        val available: Boolean?
)
