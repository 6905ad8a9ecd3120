/*
 * Immutable attestation settings read by Gson from the JSON keys named in the annotations. Value
 * equality covers all four fields, and hashCode mixes the same fields in the same order, so equal
 * configs always hash alike.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AttestationConfig implements Serializable {
    /**
     * With no no-argument constructor, Gson sets these final fields without running the
     * constructor, so a key absent from the JSON leaves its field at 0 or false.
     */
    @SerializedName("attestationKeepLimit")
    private final long attestationKeepLimit;
    @SerializedName("attestationFailDelay")
    private final long attestationFailDelay;
    @SerializedName("attestationMaxUsedCount")
    private final long attestationMaxUsedCount;
    @SerializedName("skipSafetyNetApi")
    private final boolean skipSafetyNetApi;

    public AttestationConfig(long attestationKeepLimit, long attestationFailDelay, long attestationMaxUsedCount,
            boolean skipSafetyNetApi) {
        this.attestationKeepLimit = attestationKeepLimit;
        this.attestationFailDelay = attestationFailDelay;
        this.attestationMaxUsedCount = attestationMaxUsedCount;
        this.skipSafetyNetApi = skipSafetyNetApi;
    }

    public final long getAttestationFailDelay() {
        return attestationFailDelay;
    }

    public final long getAttestationKeepLimit() {
        return attestationKeepLimit;
    }

    public final long getAttestationMaxUsedCount() {
        return attestationMaxUsedCount;
    }

    public final boolean getSkipSafetyNetApi() {
        return skipSafetyNetApi;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttestationConfig)) {
            return false;
        }
        AttestationConfig config = (AttestationConfig) other;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (attestationKeepLimit != config.attestationKeepLimit) {
            return false;
        }
        if (attestationFailDelay != config.attestationFailDelay) {
            return false;
        }
        if (attestationMaxUsedCount != config.attestationMaxUsedCount) {
            return false;
        }
        return skipSafetyNetApi == config.skipSafetyNetApi;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, and int overflow wraps silently.
        // Fields 1, 2, 3 and true give ((1*31+2)*31+3)*31+1 = 31807.
        int result = Long.hashCode(attestationKeepLimit) * 31;
        result = (result + Long.hashCode(attestationFailDelay)) * 31;
        result = (result + Long.hashCode(attestationMaxUsedCount)) * 31;
        return result + (skipSafetyNetApi ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label is BffAttestationConfig, not the class name, so searches through log
        // output must use that text.
        return "BffAttestationConfig(attestationKeepLimit=" + attestationKeepLimit + ", attestationFailDelay="
                + attestationFailDelay + ", attestationMaxUsedCount=" + attestationMaxUsedCount + ", skipSafetyNetApi="
                + skipSafetyNetApi + ")";
    }
}
