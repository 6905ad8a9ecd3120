package uk.co.ralvavio.nbrownapp.network.objects.safetynet;

import java.util.List;

/**
 * Fields are boxed types, so each one is null when absent. Only basicIntegrity has a getter.
 */
public final class SafetyNetAttestationResponse {
    @vf.c_2("nonce")
    private String nonce;

    @vf.c_2("timestampMs")
    private Long timestampMs;

    @vf.c_2("apkPackageName")
    private String apkPackageName;

    @vf.c_2("apkDigestSha256")
    private String apkDigestSha256;

    @vf.c_2("ctsProfileMatch")
    private Boolean ctsProfileMatch;

    @vf.c_2("apkCertificateDigestSha256")
    private List<String> apkCertificateDigestSha256;

    @vf.c_2("basicIntegrity")
    private Boolean basicIntegrity;

    /**
     * Returns null, not false, when the value is absent.
     */
    public final Boolean getBasicIntegrity() {
        return basicIntegrity;
    }
}
