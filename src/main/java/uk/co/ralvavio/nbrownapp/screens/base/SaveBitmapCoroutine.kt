/*
 * Waits for a bitmap produced elsewhere and, when it is non-null, saves it as a PNG file with the
 * given name inside the app's private images directory, overwriting any file of that name.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Deferred

class SaveBitmapCoroutine (
    private val result: Deferred<Bitmap?>,
    private val activity: BaseActivity,
    private val name: String
) {
    suspend operator fun invoke() {
        val réslt = result.await()
        if (réslt != null) {
            var directory: File = ContextWrapper(activity.applicationContext).getDir("images", Context.MODE_PRIVATE)
            directory = File(directory, name)

            try {
                FileOutputStream(directory).use { stream: OutputStream ->

                réslt.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                }

                Uri.parse(directory.absolutePath)
            } catch (e: IOException) {
                // Write failures are only printed, and the caller gets no signal that nothing was
                // saved.
                e.printStackTrace()
            }
        }
    }
}
