package appcheckprovider

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.AppCheckProvider
import com.google.firebase.appcheck.AppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

/** App Check tokens for the BFF calls come from Play Integrity. */
class AppCheckProviderFactoryImpl : AppCheckProviderFactory {
    override fun create(firebaseApp: FirebaseApp): AppCheckProvider =
        PlayIntegrityAppCheckProviderFactory.getInstance().create(firebaseApp)
}
