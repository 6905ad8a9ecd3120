/*
 * Logs a user in with two sequential service calls and turns the outcome into a ValueHolder. login
 * first sends the credentials body, and only if that succeeds does it call processUserKeycloak
 * with the token. When both calls succeed it returns the login response headers in a DataWrapper.
 * A failure at either step returns an ErrorResult carrying the error body, the HTTP code and a
 * details key that identifies the failing step.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import okhttp3.RequestBody
import pn.Logger
import uk.co.ralvavio.nbrownapp.helpers.DataWrapper
import uk.co.ralvavio.nbrownapp.helpers.ErrorResult
import uk.co.ralvavio.nbrownapp.helpers.ValueHolder
import uk.co.ralvavio.nbrownapp.network.services.LoginService
import java.io.IOException

class LoginRepository(private val loginService: LoginService) {
    suspend fun login(authorization: String, token: String, body: RequestBody): ValueHolder {
        var errorBody = ""
        try {
            //login request
            val loginResponse = loginService.loginUserKeycloak(
                authorization,
                "application/json",
                body
            )

            if (loginResponse.raw().isSuccessful) {
                //we must make a second request to sf to link the user
                val processUserResponse = loginService.processUserKeycloak(token)

                return if (processUserResponse.raw().isSuccessful) {
                    // The result carries the headers of the first login response; nothing from the
                    // processUser response is returned on success.
                    DataWrapper(loginResponse.raw().headers)
                } else {
                    // A missing error body gives the Throwable an empty message rather than null.
                    errorBody = processUserResponse.errorBody()?.string() ?: ""
                    ErrorResult(
                        Throwable(errorBody),
                        processUserResponse.raw().code,
                        details = "ui_sign_in_network_loginA"
                    )
                }
            } else {
                val statusCode = loginResponse.raw().code
                // A 429 status only adds a debug log; it is still returned as an ErrorResult with
                // that code, like any other failed status.
                if (statusCode == 429) {
                    Logger.d("login response 429, your ip address has been blocked temporarily")
                }
                errorBody = loginResponse.errorBody()?.string() ?: ""
                return ErrorResult(
                    Throwable(errorBody),
                    statusCode,
                    details = "ui_sign_in_network_loginB"
                )
            }
        } catch (e: IOException) {
            // I/O failures, such as a timeout, carry no HTTP code and map to the timeout details
            // key. Other RuntimeExceptions map to the generic error key, and any other exception
            // type propagates to the caller.
            Logger.e(e)
            return ErrorResult(e, details = "ui_sign_in_network_timeout")
        } catch (e: RuntimeException) {
            Logger.e(e)
            return ErrorResult(e, details = "ui_sign_in_network_error")
        }

    }

    companion object
}
