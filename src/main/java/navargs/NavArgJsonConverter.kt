package navargs

import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Writes a nav argument as JSON for its route segment and reads it back.
 */
class NavArgJsonConverter<T : Any>(type: Class<T>) : DestinationsNavTypeSerializer<T> {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(type)

    override fun toRouteString(value: T): String = adapter.toJson(value)

    override fun fromRouteString(routeStr: String): T =
        adapter.fromJson(routeStr) ?: throw IllegalArgumentException("Route value is JSON null")
}
