/*
 * Gson target for an attestation payload. Every field is a boxed or object type, so any key
 * missing from the JSON stays null. Only basicIntegrity has a getter, and callers must handle a
 * null from it.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SafetyNetAttestationResponse {
    @SerializedName("nonce")
    private String nonce;

    @SerializedName("timestampMs")
    private Long timestampMs;

    @SerializedName("apkPackageName")
    private String apkPackageName;

    @SerializedName("apkDigestSha256")
    private String apkDigestSha256;

    @SerializedName("ctsProfileMatch")
    private Boolean ctsProfileMatch;

    @SerializedName("apkCertificateDigestSha256")
    private List<String> apkCertificateDigestSha256;

    @SerializedName("basicIntegrity")
    private Boolean basicIntegrity;

    public final Boolean getBasicIntegrity() {
        return basicIntegrity;
    }
}
