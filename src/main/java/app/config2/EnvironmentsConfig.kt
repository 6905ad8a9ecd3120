package app.config2

import com.google.gson.annotations.SerializedName
import config2.Environment

/** Remote config "tokenEndpointConfig": the anonymous-token endpoint of each back-end environment. */
class EnvironmentsConfig(
    @SerializedName("environment")
    val environment: Environment?
)
