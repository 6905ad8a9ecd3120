/*
 * Gson TypeToken keeping the element type for parsing HermesErrorResponse arrays.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import com.google.gson.reflect.TypeToken
import prilarex.HermesErrorResponse

class HermesErrorListType : TypeToken<ArrayList<HermesErrorResponse>>()
