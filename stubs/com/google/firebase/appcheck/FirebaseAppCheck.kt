// Stand-in for Firebase App Check (com.google.firebase.appcheck, firebase-appcheck), which no registry here serves.
// Tokens come from the provider the installed factory makes; a token is reused until it expires.
package com.google.firebase.appcheck

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

abstract class AppCheckToken {
    abstract fun getToken(): String

    abstract fun getExpireTimeMillis(): Long
}

interface AppCheckProvider {
    fun getToken(): Task<AppCheckToken>
}

interface AppCheckProviderFactory {
    fun create(firebaseApp: FirebaseApp): AppCheckProvider
}

class FirebaseAppCheck private constructor(private val app: FirebaseApp) {
    private var provider: AppCheckProvider? = null
    private var cached: AppCheckToken? = null

    @Synchronized
    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        provider = factory.create(app)
        cached = null
    }

    @Synchronized
    fun getAppCheckToken(forceRefresh: Boolean): Task<AppCheckToken> {
        val token = cached
        if (!forceRefresh && token != null && token.getExpireTimeMillis() > System.currentTimeMillis()) return Tasks.forResult(token)
        val source = provider ?: return Tasks.forException(FirebaseException("No AppCheckProvider installed"))
        return source.getToken().addOnSuccessListener { synchronized(this) { cached = it } }
    }

    companion object {
        private val instances = HashMap<String, FirebaseAppCheck>()

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAppCheck = synchronized(instances) { instances.getOrPut(app.name) { FirebaseAppCheck(app) } }
    }
}
