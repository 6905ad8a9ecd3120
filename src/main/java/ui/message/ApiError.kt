package ui.message

/** A failed api call of a multi-call batch, as the payment step names it. */
typealias ApiError = ApiFailObject
