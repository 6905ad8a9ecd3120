/*
 * Fires the in-app messaging event "bag_redirect" whenever the bag size changes to more than zero,
 * but only while remote config enables in-app messaging.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.lifecycle.Observer
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class BagRedirectObserver: Observer<Int?> {
    override fun onChanged(bagSize: Int?) {
        if (RepositoryAccessor.getInstance().remoteConfig.getBoolean("inAppMessaging_enabled")) {
            // The size must be non-null here. Zero or negative sizes fire nothing.
            if (bagSize!! > 0) {
                FirebaseInAppMessaging.getInstance().triggerEvent("bag_redirect")
            }
        }
    }
}
