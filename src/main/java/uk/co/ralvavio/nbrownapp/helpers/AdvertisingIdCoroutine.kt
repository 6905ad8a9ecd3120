/*
 * Fetches the advertising id and caches it in ImageLoaderHolder.mAdvertisingId. On any failure, it
 * returns the last cached id instead.
 */
package uk.co.ralvavio.nbrownapp.helpers

import android.content.Context

class AdvertisingIdCoroutine(private val context: Context) {
    fun getAdvertisingId() : String {
        return Result.runCatching {
            // A null id is stored and returned as an empty string.
            val advertisingId: String = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            ImageLoaderHolder.mAdvertisingId = advertisingId
            advertisingId
        }.getOrElse {
            ImageLoaderHolder.mAdvertisingId
        }
    }
}
