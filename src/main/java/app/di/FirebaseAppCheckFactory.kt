/*
 * Supplies the FirebaseAppCheck of the given FirebaseApp, with the injected
 * AppCheckProviderFactory installed on it.
 */
package app.di

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.FirebaseAppCheck
import javax.inject.Provider

class FirebaseAppCheckFactory(
    private val firebaseAppProvider: Provider<FirebaseApp>,
    private val appCheckProviderFactoryProvider: Provider<AppCheckProviderFactory>
) : Provider<FirebaseAppCheck> {
    override fun get(): FirebaseAppCheck = provideAppCheck(firebaseAppProvider.get(), appCheckProviderFactoryProvider.get())

    companion object {
        @JvmStatic
        fun provideAppCheck(firebaseApp: FirebaseApp, appCheckProviderFactory: AppCheckProviderFactory): FirebaseAppCheck {
            // The same instance taken from firebaseApp is returned after the factory is installed
            // on it.
            val appCheck: FirebaseAppCheck = FirebaseAppCheck.getInstance(firebaseApp)
            // Runs on every call, so each get() installs the factory again on the App Check
            // instance tied to that app. Any earlier factory it had is replaced.
            appCheck.installAppCheckProviderFactory(appCheckProviderFactory)
            return appCheck
        }
    }
}
