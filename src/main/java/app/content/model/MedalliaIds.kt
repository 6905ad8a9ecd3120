/*
 * Two integer ids that default to 0 when built without arguments; a JSON null still stores null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class MedalliaIds(
        @SerializedName("interceptId")
        var interceptId: Int? = 0,

        @SerializedName("myAccountId")
        var myAccountId: Int? = 0
        )
