package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import com.google.gson.reflect.TypeToken

/**
 * Gson needs this subclass to keep the generic list type at runtime.
 */
class BagObjectListType : TypeToken<List<BagObject>?>()
