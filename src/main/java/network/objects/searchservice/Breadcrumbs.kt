package network.objects.searchservice

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Breadcrumb item
 */
data class Breadcrumbs(
    @SerializedName("name")
    val name: String = ""
) : Serializable
