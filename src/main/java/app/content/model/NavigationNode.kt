/*
 * Holds one entry of a navigation tree mapped from JSON by its Gson serialized names, with child
 * entries nested in navigationNode to any depth.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin code, omitted strings and the child list default to empty, while altText
 * alone defaults to null.
 */
data class NavigationNode(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val subTitle: String = "",
    @SerializedName("altText")
    val altText: String? = null,
    @SerializedName("urlPath")
    val urlPath: String = "",
    @SerializedName("isMobileApp")
    val isMobileApp: Boolean = false,
    @SerializedName("navigationNode")
    val navigationNode: List<NavigationNode> = listOf()
) : Serializable {
}
