/*
 * Captures the List<PaymentCard> generic type so Gson can deserialise card lists.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import payment.PaymentCard
import com.google.gson.reflect.TypeToken

class PaymentCardListTypeToken : TypeToken<List<PaymentCard>>()
