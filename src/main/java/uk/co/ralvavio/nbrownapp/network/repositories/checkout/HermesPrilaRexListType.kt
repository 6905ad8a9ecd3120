/*
 * Gson TypeToken keeping the element type for parsing PrilaRex arrays.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.reflect.TypeToken
import prilarex.PrilaRex

class HermesPrilaRexListType : TypeToken<ArrayList<PrilaRex>>()
