package app.bundle

import com.google.gson.Gson
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer

/**
 * Carries a navigation argument in the route as JSON.
 */
class NavArgJsonConverter<T : Any>(private val type: Class<T>) : DestinationsNavTypeSerializer<T> {
    override fun toRouteString(value: T): String = Gson().toJson(value)

    override fun fromRouteString(routeStr: String): T = Gson().fromJson(routeStr, type)
}
