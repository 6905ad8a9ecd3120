package drabevio

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class DrabevioFindResponse(
        @SerializedName("Items") val items: MutableList<DrabevioFind>
) : Serializable {

    /**
     * This empty companion object lets extension functions be called on DrabevioFindResponse itself.
     */
    companion object
}
