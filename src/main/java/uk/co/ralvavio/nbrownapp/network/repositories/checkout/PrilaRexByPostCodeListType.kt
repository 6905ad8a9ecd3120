package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.reflect.TypeToken
import prilarex.PrilaRex

/**
 * The same list type as PrilaRexListType, declared as a separate class.
 */
class PrilaRexByPostCodeListType : TypeToken<List<PrilaRex>>() {}
