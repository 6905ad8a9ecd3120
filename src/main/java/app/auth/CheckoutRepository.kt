package app.auth

import uk.co.ralvavio.nbrownapp.checkout.data.objects.AnonymousUserAccessToken

/** The checkout session's stored guest (anonymous) access token. */
interface CheckoutRepository {
    fun loadAnonymousToken(): AnonymousUserAccessToken?
}
