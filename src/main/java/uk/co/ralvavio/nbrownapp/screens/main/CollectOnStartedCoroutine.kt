/*
 * Runs the wishlist collection each time the activity reaches STARTED and cancels it when the
 * activity drops below STARTED.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CollectOnStartedCoroutine(activity: MainActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        WishlistSyncCoroutine(activity)
    }
}
