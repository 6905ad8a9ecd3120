/*
 * Supplies the Android release, model and build ID from Build, with osVersion returning release.
 */
package app.device

import android.os.Build

class DeviceInfo : DeviceConfigService {
    val release: String = Build.VERSION.RELEASE
    val model: String = Build.MODEL
    override val osVersion: String get() = release
    override val buildId: String get() = Build.ID
}
