/*
 * Captures the List<Address> generic type so Gson can deserialise address lists.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import addressbook.Address
import com.google.gson.reflect.TypeToken

class AddressListTypeToken : TypeToken<List<Address>>()
