/*
 * Captures the ArrayList<BagObject> generic type so Gson can deserialise bag lists.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import com.google.gson.reflect.TypeToken

class BagObjectListTypeToken : TypeToken<ArrayList<BagObject>>()
