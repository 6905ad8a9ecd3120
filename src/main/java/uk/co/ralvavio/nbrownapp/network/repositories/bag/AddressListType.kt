package uk.co.ralvavio.nbrownapp.network.repositories.bag

import address.AddressChange
import com.google.gson.reflect.TypeToken

/**
 * Gson needs this subclass to keep the generic list type at runtime.
 */
class AddressListType : TypeToken<List<AddressChange>>()
