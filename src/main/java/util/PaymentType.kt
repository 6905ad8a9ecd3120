package util

/** The payment type the delivery-and-payment analytics event names. */
typealias PaymentType = ecommerce.AnalyticsPaymentType
