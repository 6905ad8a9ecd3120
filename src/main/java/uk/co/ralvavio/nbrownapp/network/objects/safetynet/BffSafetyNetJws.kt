/*
 * Gson model of the fields in a SafetyNet attestation JWS payload: timestamp, package name, the
 * two integrity verdicts, and optional evaluation type, error and advice. When a key is absent,
 * Gson leaves the Long as 0, the Booleans false and the Strings null, whatever their declared
 * nullability.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class BffSafetyNetJws(
        @SerializedName("timestampMs")
        val timestampMs: Long,
        @SerializedName("apkPackageName")
        val apkPackageName: String,
        @SerializedName("ctsProfileMatch")
        val ctsProfileMatch:  Boolean,
        @SerializedName("basicIntegrity")
        val basicIntegrity: Boolean,
        @SerializedName("evaluationType")
        val evaluationType: String?,
        @SerializedName("error")
        val error: String?,
        @SerializedName("advice")
        val advice: String?): Serializable {

    override fun toString(): String {
        return "BffSafetyNetJws(timestampMs=$timestampMs, apkPackageName=$apkPackageName, ctsProfileMatch=$ctsProfileMatch, basicIntegrity=$basicIntegrity, evaluationType=$evaluationType, error=$error, advice=$advice)"
    }

}
