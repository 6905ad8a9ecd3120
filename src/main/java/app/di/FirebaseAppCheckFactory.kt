package app.di

import com.google.firebase.FirebaseApp

class FirebaseAppCheckFactory(
    private val firebaseAppProvider: ak.a_2<FirebaseApp>,
    private val appCheckProviderFactoryProvider: ak.a_2<cd.a_2>
) : ak.a_2<cd.d_2> {
    override fun get(): cd.d_2 = provideAppCheck(firebaseAppProvider.get(), appCheckProviderFactoryProvider.get())

    companion object {
        @JvmStatic
        fun provideAppCheck(firebaseApp: FirebaseApp, appCheckProviderFactory: cd.a_2): cd.d_2 {
            // The same instance taken from firebaseApp is returned after b is called on it with
            // the factory.
            val appCheck: cd.d_2 = firebaseApp.get(cd.d_2::class.java)
            appCheck.b(appCheckProviderFactory)
            return appCheck
        }
    }
}
