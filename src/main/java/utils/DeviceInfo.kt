package utils

import android.annotation.SuppressLint
import android.provider.Settings
import uk.co.ralvavio.nbrownapp.MainApplication

/** The device's id as the test-tools screen shows it. */
object DeviceInfo {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? =
        Settings.Secure.getString(MainApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
}
