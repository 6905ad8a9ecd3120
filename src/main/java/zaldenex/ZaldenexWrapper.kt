/*
 * Launches the fit-advice activity through the caller's result launcher, so the answer arrives in
 * the callback the caller registered; one instance per process holds the application context.
 */
package zaldenex

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.content.model.ProductDetailsObject

/** Opens the fit-advice page (ZaldenexViewActivity) for a product; one per process. */
class ZaldenexWrapper private constructor(val context: Context) {

    /** The page answers through [launcher] with the variant to add to the bag. */
    fun startZaldenex(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        url: String,
        product: ProductDetailsObject,
        sizes: ArrayList<String>,
        colour: String
    ) {
        // The activity is named by a string, and the extra keys must match those the activity
        // reads; the sizes go as a String array.
        val intent = Intent().setClassName(activity, "uk.co.ralvavio.nbrownapp.screens.zaldenex.ZaldenexViewActivity")
            .putExtra("EXTRA_URL", url)
            .putExtra("EXTRA_PRODUCT_DETAILS", product)
            .putExtra("EXTRA_SIZE_OPTIONS", sizes.toTypedArray())
            .putExtra("EXTRA_COLOUR", colour)
        launcher.launch(intent)
    }

    companion object {
        @Volatile
        private var instance: ZaldenexWrapper? = null

        /**
         * Double-checked: the volatile field lets threads see a published instance, and the second
         * check inside the lock stops two threads from each creating one. Only the first caller's
         * context is kept.
         */
        @JvmStatic
        fun getInstance(context: Context): ZaldenexWrapper =
            instance ?: synchronized(this) { instance ?: ZaldenexWrapper(context.applicationContext).also { instance = it } }
    }
}
