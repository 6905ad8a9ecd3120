package app.config2

import com.google.gson.annotations.SerializedName
import config2.Environment
import java.io.Serializable

/**
 * The token endpoint config read from Remote Config: one OAuth request per environment under
 * "environment".
 */
class EnvironmentsConfig(
    @SerializedName("environment")
    private val environment: Environment?
) : Serializable {
    fun getEnvironments(): Environment? = environment
}
