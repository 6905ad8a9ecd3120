package app.auth

import com.squareup.moshi.Moshi
import storage.AttestationStore
import storage.SharedPrefsStore
import java.io.IOException
import uk.co.ralvavio.nbrownapp.checkout.data.objects.AnonymousUserAccessToken
import uk.co.ralvavio.nbrownapp.login.data.LoginDataSource

class AnonymousTokenRepository(
    private val sharedPrefService: AttestationStore,
    loginRepo: LoginDataSource,
) :
    CheckoutRepository {

    /**
     * Returns null when no token is stored or the stored JSON cannot be parsed. The cast fails if
     * the store is not a SharedPrefsStore.
     */
    val preferences: SharedPrefsStore get() = sharedPrefService as SharedPrefsStore

    override fun loadAnonymousToken(): AnonymousUserAccessToken? {
        return preferences.readString("anonymousAccessToken", null)?.let { json ->
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter<AnonymousUserAccessToken>(AnonymousUserAccessToken::class.java)
                jsonAdapter.fromJson(json)
            } catch (e: IOException) {
                null
            }
        }
    }

    companion object
}
