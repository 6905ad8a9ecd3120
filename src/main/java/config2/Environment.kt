/*
 * Gson-mapped configuration that holds one optional OAuthRequest for each deployment environment
 * key.
 */
package config2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An environment whose key is absent from the JSON is left null.
 */
data class Environment(
    @SerializedName("qa")
    val qa: OAuthRequest?,
    @SerializedName("preprod")
    val preprod: OAuthRequest?,
    @SerializedName("ncfp")
    val ncfp: OAuthRequest?,
    @SerializedName("production")
    val production: OAuthRequest?
):Serializable
