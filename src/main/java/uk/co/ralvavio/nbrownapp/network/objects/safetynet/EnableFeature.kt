/*
 * Per-environment on/off flags for one gateway feature, keyed development, qa, preprod and
 * production. Each is nullable, so an absent key stays null, which differs from an explicit false.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class EnableFeature (
        @SerializedName("development")
        val development:Boolean?,
        @SerializedName("qa")
        val qa:Boolean?,
        @SerializedName("preprod")
        val preprod:Boolean?,
        @SerializedName("production")
        val production:Boolean?): Serializable {
    override fun toString(): String {
        return "EnableFeature(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
