/*
 * Lazily builds a default-configured Gson on the first getGson call and hands back that same
 * instance on every later call.
 */
package uk.co.ralvavio.nbrownapp.helpers

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonProvider {
    companion object {
        fun getGson(): Gson {
            if (gson == null) {
                gson = GsonBuilder()
                    .create()
            }
            return gson as Gson
        }

        private var gson: Gson? = null
    }
}
