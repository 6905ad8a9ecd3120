/*
 * Gson TypeToken for List<PaymentCardResponse?>? that keeps the element type so Gson can
 * deserialize the list.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.makeAPayment

import app.card.PaymentCardResponse
import com.google.gson.reflect.TypeToken

class PaymentCardListType : TypeToken<List<PaymentCardResponse?>?>() {
}
