/*
 * Stores four credential strings through PrefsHelper under fixed keys in one preferences file,
 * passing each through Base64Utils.encodeBase64 on write and decodeBase64 on read. saveCredentials
 * writes the four values one key at a time, and getCredentials and getAccountReference read them
 * back and decode them. getCredentials builds an AccountTokens only when the required values are
 * present, so callers get null rather than a partly filled object.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import app.prefs.PrefsHelper

object CredentialsHelper {
    fun saveCredentials(
        context: Context,
        accountRef: String?,
        account: String?,
        id: String?,
        refreshToken: String?
    ) {
        Base64Utils.run {
            PrefsHelper.putString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_REF_KEY",
                encodeBase64(accountRef)
            )

            PrefsHelper.putString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_KEY",
                encodeBase64(account)
            )

            PrefsHelper.putString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ID_KEY",
                encodeBase64(id)
            )

            PrefsHelper.putString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "REFRESH_KEY",
                encodeBase64(refreshToken)
            )
        }
    }

    /**
     * The value stored under ACCOUNT_KEY becomes the access field and the ID_KEY value becomes
     * extra; a missing id still gives a result, but a missing account, reference or refresh value
     * gives null.
     */
    fun getCredentials(context: Context): AccountTokens? {
        val account = Base64Utils.decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_KEY",
                null
            )
        )

        val id = Base64Utils.decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ID_KEY",
                null
            )
        )

        // Delegates to getAccountReference so the reference key and its decoding are defined in
        // one place.
        val accountRef = getAccountReference(context)

        val refresh = Base64Utils.decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "REFRESH_KEY",
                null
            )
        )

        if (account == null || accountRef == null || refresh == null) {
            return null
        }

        return AccountTokens(
            accountRef = accountRef,
            access = account,
            extra = id,
            refresh = refresh
        )
    }

    fun getAccountReference(context: Context): String? {
        return Base64Utils.decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_REF_KEY",
                null
            )
        )
    }
}
