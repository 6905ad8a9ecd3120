package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import java.io.Serializable
import vf.c_2

/**
 * Fields of a SafetyNet attestation payload. The timestamp, package name and both integrity
 * verdicts are non-null. The evaluation type, error and advice strings are nullable.
 */
data class BffSafetyNetJws(
        @c_2("timestampMs")
        val timestampMs: Long,
        @c_2("apkPackageName")
        val apkPackageName: String,
        @c_2("ctsProfileMatch")
        val ctsProfileMatch:  Boolean,
        @c_2("basicIntegrity")
        val basicIntegrity: Boolean,
        @c_2("evaluationType")
        val evaluationType: String?,
        @c_2("error")
        val error: String?,
        @c_2("advice")
        val advice: String?): Serializable {

    override fun toString(): String {
        return "BffSafetyNetJws(timestampMs=$timestampMs, apkPackageName=$apkPackageName, ctsProfileMatch=$ctsProfileMatch, basicIntegrity=$basicIntegrity, evaluationType=$evaluationType, error=$error, advice=$advice)"
    }

}
