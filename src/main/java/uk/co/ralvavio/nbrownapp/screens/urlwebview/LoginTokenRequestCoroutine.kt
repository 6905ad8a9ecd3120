/*
 * Forwards one login call, so callers invoke the instance with no arguments and the stored URL,
 * process URL and token body go to LoginRepository.login.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import okhttp3.RequestBody
import uk.co.ralvavio.nbrownapp.network.repositories.LoginRepository

class LoginTokenRequestCoroutine(
    private val loginRepository: LoginRepository,
    private val tokenRequestBody: RequestBody,
    private val url: String,
    private val processUrl: String,
) {
    suspend operator fun invoke() = loginRepository.login(url, processUrl, tokenRequestBody)
}
