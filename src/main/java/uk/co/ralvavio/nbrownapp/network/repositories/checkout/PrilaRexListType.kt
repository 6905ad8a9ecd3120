package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.reflect.TypeToken
import prilarex.PrilaRex

/**
 * TypeToken keeps the PrilaRex element type for Gson despite generic erasure.
 */
class PrilaRexListType : TypeToken<List<PrilaRex>>()
