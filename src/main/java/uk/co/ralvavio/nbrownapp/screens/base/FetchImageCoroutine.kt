/*
 * Opens the URL through Firebase Performance's stream wrapper and decodes it into a Bitmap,
 * closing the stream afterwards; returns null on IOException or when the data cannot be decoded.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.URL

class FetchImageCoroutine (
    private val urlImage: URL
) {
    operator fun invoke() : Bitmap? {
        return try {
            FirebasePerfUrlConnection.openStream(urlImage).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }
}
