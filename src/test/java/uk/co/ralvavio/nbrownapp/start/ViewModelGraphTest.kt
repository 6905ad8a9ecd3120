/*
 * Creates the launcher activity and asks its ViewModelProvider for a BagViewModel. The test then
 * checks that the view model's cart repository is the very instance BagUtils.getInstance()
 * returns, so the dependency graph hands out the app's singleton and not a fresh repository. No
 * stub back end is started here.
 */
package uk.co.ralvavio.nbrownapp.start

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagUtils
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel
import uk.co.ralvavio.nbrownapp.screens.splash.NbStartupActivity

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [DeviceShadows.PlayServices::class, DeviceShadows.RemoteConfigServer::class, DeviceShadows.SessionService::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.firebase.remoteconfig", "com.google.firebase.sessions"],
)
class ViewModelGraphTest {

    @Test
    fun hiltViewModelIsBuiltByViewModelFactoryWithTheAppsRepository() {
        // create() alone brings the activity to CREATED, which is enough for it to act as a
        // ViewModelStoreOwner.
        val activity = Robolectric.buildActivity(NbStartupActivity::class.java).create().get()
        // The activity's default factory is Hilt's: it builds BagViewModel through ScopedFactory,
        // ViewModelComponentImpl and ViewModelFactory id 1.
        val viewModel = ViewModelProvider(activity)[BagViewModel::class.java]
        // assertSame checks identity, so an equal but separate repository would fail.
        assertSame(BagUtils.getInstance(), viewModel.cartRepository)
    }
}
