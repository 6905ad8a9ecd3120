/*
 * Makes each outgoing HTTP request depend on a device attestation. The interceptor reads an
 * attestation key from remote config, asks the platform for a signed attestation result over a
 * fresh random nonce, and blocks until that result arrives. If no result comes back, the request
 * goes out unchanged. If the decoded payload reports basicIntegrity as false, it answers locally
 * with a 401. Otherwise it forwards the request with the raw signed result attached as a header.
 */
package uk.co.ralvavio.nbrownapp.network.objects.safetynet

import android.content.Context
import android.util.Base64
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import java.util.concurrent.ExecutionException
import logging.Logger
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import uk.co.ralvavio.nbrownapp.helpers.GsonProvider
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class SafetyNetInterceptor(val context: Context): Interceptor {

    /**
     * Once a lookup returns non-null, the value is cached here, so remote config is read again
     * only while this stays null.
     */
    private var attestationKey: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var req = chain.request()
        if (attestationKey == null) {
            attestationKey = RepositoryAccessor.getRepository().remoteConfig.getString("android_attestation_key")
        }

        var result: SafetyNetApi.AttestationResponse? = null
        if (attestationKey != null) {
            // Each request gets its own 32-byte random nonce, so every attestation covers a
            // distinct value.
            val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val safetyNetClient = SafetyNet.getClient(context)
            val task = safetyNetClient.attest(nonce, attestationKey!!)
            // This blocks the interceptor's thread until the task finishes, and an execution
            // failure comes back as null.
            result = getSafetyNetSynchronous(task)
        }

        if (result == null) {
            Logger.d("SafetyNetInterceptor : null response/timeout from SafetyNet, proceeding with original request")
            return chain.proceed(req)
        }

        Logger.d("SafetyNetInterceptor : handling response")

        var jsonResponse: SafetyNetAttestationResponse? = null
        val jws = result.jwsResult
        if (jws != null) {
            // JWS format: header.payload.signature
            val parts = jws.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only a three-part token is decoded, and the payload is the middle part,
            // base64url-decoded and parsed with Gson. Any other shape leaves jsonResponse null, so
            // the request is forwarded with the header rather than blocked.
            if (parts.size == 3) {
                Logger.d("ATTEST: parse header: "+ String(Base64.decode(parts[0], Base64.URL_SAFE)))
                Logger.d("ATTEST: parse payload: "+ String(Base64.decode(parts[1], Base64.URL_SAFE)))
                jsonResponse = GsonProvider.getGson().fromJson(String(Base64.decode(parts[1], Base64.URL_SAFE)), SafetyNetAttestationResponse::class.java)
            }
        }

        val validBasicIntegrity = jsonResponse?.basicIntegrity

        // Only an explicit false blocks the request; a missing field or an unparsed payload is
        // null and falls through to forwarding.
        if (validBasicIntegrity != null && validBasicIntegrity == false) {
            val headers: HashMap<String, String> = HashMap<String, String>()
            headers["DeviceIntegrity"] = "Failure"
            // This is a synthetic 401 built on the original request with a DeviceIntegrity:
            // Failure header. Because chain.proceed is not called on this path, the server never
            // receives the request.
            val requestBuilder = Response.Builder().request(req).headers(headers.toHeaders()).message("dev_sec error").body("dev_sec error".toResponseBody(null)).code(401)
                .protocol(Protocol.HTTP_1_1).build()

            return requestBuilder
        }

        //set the header with the result
        val newRequest = req.newBuilder()
            .header("device", "android")
            .header("dev_sec_field", result.jwsResult ?: "Attestation Fail")
            .build()

        return chain.proceed(newRequest)
    }

    companion object {
        /**
         * Waits on the task with Tasks.await; an ExecutionException is logged and turned into
         * null, which intercept treats as having no attestation.
         */
        private fun getSafetyNetSynchronous(task: Task<SafetyNetApi.AttestationResponse>): SafetyNetApi.AttestationResponse? {
            var result: SafetyNetApi.AttestationResponse? = null
            try {
                result = Tasks.await(task)
            } catch (execEx: ExecutionException) {
                Logger.e("generateSafetyNetSynchronous: $execEx")
            }
            return result
        }
    }
}
