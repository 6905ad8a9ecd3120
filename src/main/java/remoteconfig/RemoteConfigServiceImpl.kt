/*
 * Every getter reads straight from the FirebaseRemoteConfig instance on each call, with no cache
 * of its own. The typed getters (getConfig, getTyped, getObject) all pass through get, which reads
 * the raw string and parses it with a Moshi adapter for the type asked for.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * [RemoteConfigService] over Firebase Remote Config; JSON values are parsed with [moshi].
 */
class RemoteConfigServiceImpl(
    val remoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi,
) : RemoteConfigService {

    /** The feature_* flags, read as booleans. */
    val featureToggles = FeatureToggles()

    override fun getString(key: String): String = remoteConfig.getString(key)

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun <T> getConfig(clazz: Class<T>, key: String): T? = get(key, clazz)

    fun <T> getConfig(key: String, type: Type): T? = get(key, type)

    fun getTyped(key: String, type: Type): Any? = get<Any>(key, type)

    fun getObject(clazz: Class<*>, key: String): Any? = get<Any>(key, clazz)

    /**
     * Both failure cases return null: a blank value returns before parsing, and a parse error is
     * caught. Callers therefore cannot tell a missing or blank key from malformed JSON. JSON that
     * reads as null also gives null, through fromJson.
     */
    override fun <T> get(configKey: String, type: Type): T? {
        val json = remoteConfig.getString(configKey)
        if (json.isBlank()) return null
        return try {
            moshi.adapter<T>(type).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An inner class, so isEnabled reads the enclosing instance's remoteConfig rather than a copy.
     */
    inner class FeatureToggles {
        fun isEnabled(name: String): Boolean = remoteConfig.getBoolean(name)
    }
}
