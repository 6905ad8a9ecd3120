/*
 * Built by TokenRefreshCoroutine for LoginUtils.onLoginSuccess. When invoked, it tells the helper
 * that login succeeded, then passes the access token from the shared ref to the optional callback.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

import kotlin.jvm.internal.Ref

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class TokenRefreshSuccessAction(private val helper: LoginHelper2,
                                         private val context: Context,
                                         private val refreshedAccessToken: Ref.ObjectRef<String?>,
                                         private val tokenRefreshedCallback: ResultCallback?) : Function0<Unit> {
    override operator fun invoke() {
        helper.onLoginSuccess(context)
        val accessToken = refreshedAccessToken.element
        // A null or empty token skips onSuccess, so in that case the callback gets no call from
        // here.
        if (accessToken != null && accessToken.isNotEmpty()) {
            tokenRefreshedCallback?.onSuccess(accessToken)
        }
    }
}
