package storage

import app.prefs.PrefsHelper
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper

/**
 * The stored sign-in: the credentials file CredentialsHelper writes. The test-tools screen clears
 * it when the back end changes and reports the account it holds.
 */
object AuthPreferences {
    private const val CREDENTIALS_FILE = "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2"

    /** Drops the stored credentials; with [clearSession] also the live session (cookies, login state). */
    @JvmStatic
    fun clearAuthPrefs(clearSession: Boolean) {
        PrefsHelper.getPrefs(MainApplication.getInstance(), CREDENTIALS_FILE).edit().clear().apply()
        if (clearSession) {
            LoginHelper.clearSession()
        }
    }

    /** The stored account reference, or null when nobody has signed in. */
    @JvmStatic
    fun getUsername(): String? = CredentialsHelper.getAccountReference(MainApplication.getInstance())
}
