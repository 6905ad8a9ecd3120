/*
 * Adds App Check and device headers to outgoing OkHttp requests when the remote feature flag is
 * on. For each request, intercept reads the flag and blocks on getAppCheckToken, which turns the
 * Firebase task into a coroutine result through success, failure and cancel listeners. If a token
 * comes back, four headers are added before proceeding. Any exception while fetching is logged,
 * and the original request then proceeds without the added headers.
 */
package uk.co.ralvavio.nbrownapp.network.services

import app.content.model.AnalyticsErrorLogger
import app.brand.BrandHelper
import com.google.firebase.appcheck.FirebaseAppCheck
import app.prefs.SafetyNetAttestation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class AppCheckInterceptor(private val firebaseAppCheck: FirebaseAppCheck): Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The flag is read on every request, so turning it on or off takes effect without
        // rebuilding the client.
        val enabled = RepositoryAccessor.getRepository().getFeatureFlag("feature_appcheck_enabled")

        if (enabled) {
            var currentToken: String? = null

            try {
                // block the interceptor until the App Check token is available
                currentToken = runBlocking {
                    // runBlocking holds the OkHttp calling thread until the Firebase task settles.
                    // A failed task resumes with an exception, which surfaces here and is caught
                    // below.
                    getAppCheckToken()
                }
            } catch (e: Exception) {
                AnalyticsErrorLogger.logError(e, "AppCheck")
            }

            // The headers are only added when a token was obtained. A null token leaves the
            // request untouched.
            currentToken?.let { token ->
                request = request.newBuilder()
                    .addHeader("X-NBA-AppCheck", token)
                    .addHeader("X-NBA-DeviceId", SafetyNetAttestation.deviceId)
                    .addHeader("X-NBA-Brand", BrandHelper.getCurrentBrandCode())
                    .addHeader("X-NBA-Platform", "android")
                    .build()
            }
        }

        return chain.proceed(request)
    }

    /**
     * Passing false asks Firebase for its cached token rather than forcing a refresh. The failure
     * listener resumes the continuation with the task's exception.
     */
    private suspend fun getAppCheckToken() = suspendCoroutine{ continuation: Continuation<String> ->
        firebaseAppCheck.getAppCheckToken(false).addOnSuccessListener(FunctionSuccessListener {

            continuation.resume(it.getToken())


        }).run {
            addOnFailureListener(ResumeOnFailureListener(continuation))
            addOnCanceledListener(AppCheckTokenCallback(continuation))
        }
    }
}
