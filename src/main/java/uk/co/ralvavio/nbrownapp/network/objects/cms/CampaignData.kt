/*
 * Holds a promotion's name and id read from JSON, plus a tracked flag that markTracked switches
 * on; no shown code switches it back off.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CampaignData(
        @SerializedName("promotionName") val promotionName: String = "",
        @SerializedName("promotionId") val promotionId: String = "",
        @SerializedName("isTracked") var isTracked: Boolean = false
) : Serializable {

    fun markTracked() {
        isTracked = true
    }
}
