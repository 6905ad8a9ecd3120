/*
 * Groups an ordered list of CmsComponent blocks with an optional id and title, plus one
 * stickyComponent held apart from that list.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreeFormatObject(
        @SerializedName("components") val components: List<CmsComponent>,
        @SerializedName("id") val id: Int?,
        @SerializedName("title") val title: String?,
        @SerializedName("stickyComponent") val stickyComponent: CmsComponent?
) : Serializable
