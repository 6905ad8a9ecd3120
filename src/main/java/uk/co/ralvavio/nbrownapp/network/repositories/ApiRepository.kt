package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.network.services.OAuthTokenService
import uk.co.ralvavio.nbrownapp.network.services.SearchApi

class ApiRepository(private val service: SearchApi) : ApiResponseHandler() {

    val client: OAuthTokenService = OAuthTokenService()

    companion object {
    }

}
