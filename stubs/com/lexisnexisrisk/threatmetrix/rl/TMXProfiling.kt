// Stand-in for the ThreatMetrix device-profiling SDK (com.lexisnexisrisk.threatmetrix.rl), which no registry serves.
// profile() sends the device's plain attributes under the session id to the configured profiling server, retrying as
// configured, and reports the outcome to the end notifier on the main thread.
package com.lexisnexisrisk.threatmetrix.rl

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.lexisnexisrisk.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import java.util.UUID

enum class TMXStatusCode {
    THM_NotYet,
    THM_OK,
    THM_Connection_Error,
    THM_HostNotFound_Error,
    THM_NetworkTimeout_Error,
    THM_Internal_Error,
    THM_Interrupted_Error,
    THM_InvalidOrgID,
    THM_ConfigurationError,
}

class TMXConfig {
    internal var orgId: String? = null
    internal var fpServer: String? = null
    internal var context: Context? = null
    internal var connections = TMXProfilingConnections()

    fun setOrgId(orgId: String?): TMXConfig = apply { this.orgId = orgId }

    fun setFPServer(server: String?): TMXConfig = apply { fpServer = server }

    fun setContext(context: Context?): TMXConfig = apply { this.context = context?.applicationContext }

    fun setProfilingConnections(connections: TMXProfilingConnections): TMXConfig = apply { this.connections = connections }
}

class TMXProfilingOptions {
    internal var sessionID: String? = null
    internal var customAttributes: List<String>? = null

    fun setCustomAttributes(attributes: List<String>?): TMXProfilingOptions = apply { customAttributes = attributes }

    fun setSessionID(sessionID: String?): TMXProfilingOptions = apply { this.sessionID = sessionID }
}

class TMXProfilingHandle internal constructor(val sessionID: String) {
    class Result(val status: TMXStatusCode?, val sessionID: String?)
}

interface TMXEndNotifier {
    fun complete(result: TMXProfilingHandle.Result)
}

class TMXProfiling private constructor() {
    @Volatile
    private var config: TMXConfig? = null

    fun init(config: TMXConfig) {
        this.config = config
    }

    fun profile(options: TMXProfilingOptions, notifier: TMXEndNotifier): TMXProfilingHandle {
        val sessionID = options.sessionID?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()
        val config = config
        Thread {
            val status = run(config, sessionID, options.customAttributes)
            Handler(Looper.getMainLooper()).post { notifier.complete(TMXProfilingHandle.Result(status, sessionID)) }
        }.start()
        return TMXProfilingHandle(sessionID)
    }

    private fun run(config: TMXConfig?, sessionID: String, attributes: List<String>?): TMXStatusCode {
        val server = config?.fpServer
        if (config?.context == null || server.isNullOrBlank()) return TMXStatusCode.THM_ConfigurationError
        if (config.orgId.isNullOrBlank()) return TMXStatusCode.THM_InvalidOrgID
        val body = JSONObject()
            .put("org_id", config.orgId).put("session_id", sessionID)
            .put("model", Build.MODEL).put("os", Build.VERSION.RELEASE).put("locale", Locale.getDefault().toLanguageTag())
            .put("attributes", attributes?.joinToString(",") ?: "")
            .toString().toByteArray()
        var status = TMXStatusCode.THM_Connection_Error
        for (attempt in 0..config.connections.retryTimes) {
            status = try {
                val url = URL(if (server.startsWith("http")) server else "https://$server")
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body) }
                val code = connection.responseCode
                connection.disconnect()
                if (code in 200..299) return TMXStatusCode.THM_OK
                TMXStatusCode.THM_Connection_Error
            } catch (e: UnknownHostException) {
                TMXStatusCode.THM_HostNotFound_Error
            } catch (e: SocketTimeoutException) {
                TMXStatusCode.THM_NetworkTimeout_Error
            } catch (e: IOException) {
                TMXStatusCode.THM_Connection_Error
            }
        }
        return status
    }

    companion object {
        private val instance = TMXProfiling()

        @JvmStatic
        fun getInstance(): TMXProfiling = instance
    }
}
