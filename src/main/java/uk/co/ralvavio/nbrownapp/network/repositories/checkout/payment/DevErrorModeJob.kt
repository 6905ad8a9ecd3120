/*
 * Answers a flex key request locally. It reads the error type chosen in the test tool settings and
 * reports either the matching error code or a fixed success response to the callback. The setting
 * is read again on each execute call, so changing it only affects later calls.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import peldenor.FlexKeyResponse
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.dev.ErrorType
import uk.co.ralvavio.nbrownapp.dev.TestToolsSettings
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2

// Mock flex key response, driven by the error type chosen in the test tools
internal class DevErrorModeJob(
    private val callback: ResultCallback
) {
    suspend fun execute() {
        val errorType = TestToolsSettings.errorType

        // Any error type not listed here falls through to the success branch.
        when (errorType) {
            // Send NetworkError Error Code
            ErrorType.NetworkError -> callback.onError(
                ErrorCode.NETWORK_ERROR.code,
                ErrorCode.NETWORK_ERROR.message
            )

            // Send GeneralError Error Code
            ErrorType.GeneralError -> callback.onError(
                ErrorCode.GENERAL_ERROR.code,
                ErrorCode.GENERAL_ERROR.message
            )

            // Send UnauthorizeError Error Code
            ErrorType.UnauthorizeError -> {
                // Only the unauthorized case has a side effect: it signs the user out, through the
                // application context, before reporting the error.
                LoginHelper2.instance.signOut(MainApplication.application.applicationContext)
                callback.onError(
                    ErrorCode.UNAUTHORIZED_ERROR.code,
                    ErrorCode.UNAUTHORIZED_ERROR.message
                )
            }

            // Default response
            else -> callback.onSuccess(
                FlexKeyResponse(
                    "flex.xxxxx.yyyyy.zzzzz",
                    "SUCCESS",
                    "Success"
                )
            )
        }
    }
}
