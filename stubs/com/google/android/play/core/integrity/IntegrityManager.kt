// Stand-in for Play Integrity (com.google.android.play:integrity), which no registry here serves. The token it
// hands out is the request's nonce signed with a per-install key, so each nonce yields its own payload.
package com.google.android.play.core.integrity

import android.content.Context
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.util.UUID

class IntegrityTokenRequest private constructor(val nonce: String?, val cloudProjectNumber: Long?) {
    fun nonce(): String? = nonce

    fun cloudProjectNumber(): Long? = cloudProjectNumber

    class Builder {
        private var nonce: String? = null
        private var cloudProjectNumber: Long? = null

        fun setNonce(nonce: String): Builder = apply { this.nonce = nonce }

        fun setCloudProjectNumber(number: Long): Builder = apply { cloudProjectNumber = number }

        fun build(): IntegrityTokenRequest = IntegrityTokenRequest(nonce, cloudProjectNumber)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

abstract class IntegrityTokenResponse {
    abstract fun token(): String
}

interface IntegrityManager {
    fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse>
}

object IntegrityManagerFactory {
    private val installKey = UUID.randomUUID().toString()

    @JvmStatic
    fun create(context: Context): IntegrityManager = object : IntegrityManager {
        override fun requestIntegrityToken(request: IntegrityTokenRequest): Task<IntegrityTokenResponse> {
            val nonce = request.nonce() ?: return Tasks.forException(IllegalArgumentException("Nonce is required"))
            val digest = MessageDigest.getInstance("SHA-256").digest("$installKey:$nonce".toByteArray())
            val token = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return Tasks.forResult(object : IntegrityTokenResponse() {
                override fun token(): String = token
            })
        }
    }
}
