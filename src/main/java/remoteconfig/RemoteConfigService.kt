package remoteconfig

import java.lang.reflect.Type

/**
 * Reads the app's Firebase Remote Config values: plain strings and flags, and JSON values parsed into
 * the config classes.
 */
interface RemoteConfigService {
    fun getString(key: String): String

    fun getBoolean(key: String): Boolean

    /** The JSON value of [key] parsed as [clazz]; null when the key is empty or the JSON does not parse. */
    fun <T> getConfig(clazz: Class<T>, key: String): T?

    /** The JSON value of [configKey] parsed as [type]; null when the key is empty or the JSON does not parse. */
    fun <T> get(configKey: String, type: Type): T?
}
