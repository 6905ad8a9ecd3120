// Stand-in for Firebase App Check's Play Integrity provider (firebase-appcheck-playintegrity), which no registry here
// serves. Each provider hands out a random token that stays valid for an hour.
package com.google.firebase.appcheck.playintegrity

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.AppCheckToken
import java.util.UUID

class PlayIntegrityAppCheckProviderFactory private constructor() : AppCheckProviderFactory {
    override fun create(firebaseApp: FirebaseApp): AppCheckProvider = object : AppCheckProvider {
        override fun getToken(): Task<AppCheckToken> {
            val value = UUID.randomUUID().toString()
            val expiry = System.currentTimeMillis() + 3_600_000L
            return Tasks.forResult(object : AppCheckToken() {
                override fun getToken(): String = value
                override fun getExpireTimeMillis(): Long = expiry
            })
        }
    }

    companion object {
        private val instance = PlayIntegrityAppCheckProviderFactory()

        @JvmStatic
        fun getInstance(): PlayIntegrityAppCheckProviderFactory = instance
    }
}
