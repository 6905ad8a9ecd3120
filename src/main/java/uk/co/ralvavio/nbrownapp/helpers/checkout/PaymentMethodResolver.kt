package uk.co.ralvavio.nbrownapp.helpers.checkout

import uk.co.ralvavio.nbrownapp.helpers.checkout.ArrearsCheckoutType
import credit.CreditDetailsResponse

object PaymentMethodResolver {

	/**
	 * Finds the first [ArrearsCheckoutType] that matches the credit message type
	 * present in [creditDetails], or `null` if none match.
	 */
	fun findMatching(creditDetails: CreditDetailsResponse?): ArrearsCheckoutType? {
		// The first matching entry in declaration order wins. A null message type becomes the text
		// "null" here.
		return ArrearsCheckoutType.values().firstOrNull { type ->
			type.type == creditDetails?.agreementDetails?.creditMessageType.toString()
		}
	}
}
