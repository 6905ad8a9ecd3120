package uk.co.ralvavio.nbrownapp.login.data

import android.content.Context
import java.lang.ref.WeakReference

// Returns the shared ConfigService, creating a new one once the weak reference has been cleared
object WeakInstanceProvider {
    fun getInstance(context: Context): ConfigService {
        // A cleared reference yields null, so a new service is built and stored; otherwise the
        // still-live instance is returned.
        return ConfigService.instanceRef.get().get() ?: run {
            // Use context to create the ConfigService instance
            val newInstance = ConfigService(context.applicationContext)
            ConfigService.instanceRef.set(WeakReference(newInstance))
            newInstance
        }
    }
}
