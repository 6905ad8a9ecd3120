package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context
import app.prefs.PrefsHelper

/**
 * Keeps four account values under separate keys in one preferences file. Each goes through
 * encodeBase64 on write and decodeBase64 on read.
 */
object CredentialsHelper {
    /**
     * All four keys are written to the same file that getCredentials and getAccountReference read
     * from.
     */
    fun saveCredentials(
        context: Context,
        accountRef: String?,
        account: String?,
        id: String?,
        refreshToken: String?
    ) {
        CryptorProvider.getInstance().run {
            PrefsHelper.putString2(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_REF_KEY",
                encodeBase64(accountRef)
            )

            PrefsHelper.putString2(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_KEY",
                encodeBase64(account)
            )

            PrefsHelper.putString2(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ID_KEY",
                encodeBase64(id)
            )

            PrefsHelper.putString2(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "REFRESH_KEY",
                encodeBase64(refreshToken)
            )
        }
    }

    /**
     * Returns null unless account, account reference and refresh token all decode to non-null
     * values. Only id may be missing.
     */
    fun getCredentials(context: Context): AccountTokens? {
        val account = CryptorProvider.getInstance().decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_KEY",
                null
            )
        )

        val id = CryptorProvider.getInstance().decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ID_KEY",
                null
            )
        )

        // Shares the reading code with getAccountReference, so both always use the same key.
        val accountRef = getAccountReference(context)

        val refresh = CryptorProvider.getInstance().decodeBase64(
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
            account = account,
            id = id,
            refresh = refresh
        )
    }

    fun getAccountReference(context: Context): String? {
        return CryptorProvider.getInstance().decodeBase64(
            PrefsHelper.getString(
                context,
                "ENCRYPTED_CREDENTIALS_SHARED_PREFERENCES_FILENAME_2",
                "ACCOUNT_REF_KEY",
                null
            )
        )
    }
}
