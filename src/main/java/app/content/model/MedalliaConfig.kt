/*
 * Top-level wrapper whose only key, android, holds the AndroidBrandIds object.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class MedalliaConfig(
        @SerializedName("android")
        var android: AndroidBrandIds?
)
