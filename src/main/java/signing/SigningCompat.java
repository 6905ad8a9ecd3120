/*
 * Wraps Android signing and version queries as one-line static delegations to SigningInfo,
 * PackageManager and PackageInfo. No state is kept, and the private constructor prevents
 * instances.
 */
package signing;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.NonNull;

public final class SigningCompat {

    private SigningCompat() {}

    public static boolean hasMultipleSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static Signature[] getApkSigners(@NonNull SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningHistory(@NonNull SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    /**
     * type tells PackageManager how to read certificate, as raw X.509 bytes or a SHA-256 digest,
     * following its CERT_INPUT constants.
     */
    public static boolean hasSigningCertificate(@NonNull PackageManager packageManager, @NonNull String packageName, @NonNull byte[] certificate, int type) {
        return packageManager.hasSigningCertificate(packageName, certificate, type);
    }

    public static long getVersionCodeLong(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
