/*
 * Opens this app's store listing, trying the market deep link first and falling back to the web
 * page when no activity can handle it.
 */
package app.playstore

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

object StoreOpener {
    fun openStoreListing(activity: BaseActivity) {
        // Every ".debug" in the package name is removed, so a debug build opens the listing for
        // the release package.
        val appId = activity.packageName.replace(".debug", "") //Remove .debug for PlayStore
        val uriPair = Pair(
            "market://details?id=$appId", //Deep Link
            "https://play.google.com/store/apps/details?id=$appId" //Web link
        )
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriPair.first)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriPair.second)))
        }
    }
}
