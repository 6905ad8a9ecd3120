/*
 * Fetches a file stream and, on success, opens the system save-document picker for a PDF titled by
 * title; the activity's result callback later copies the stream into the chosen uri and passes
 * that uri to onSuccess. The stream stays open between the picker launch and that callback, which
 * closes it. A failed fetch only calls onFailure and never opens the picker.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.shared

import android.content.Intent
import android.net.Uri
import app.di.Failure
import app.di.Result
import app.di.Success
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import java.io.InputStream

suspend fun CreditApplicationActivity.launchCreateDocument(
    getFile: suspend () -> Result<InputStream, Exception>,
    onFailure: () -> Unit,
    title: String,
    onSuccess: (Uri) -> Unit,
) {
    when (val result = getFile()) {
        is Success -> {
            val stream = result.data
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                // Openable locations can be opened as streams, which the copy in the callback
                // needs.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/pdf"
                putExtra(Intent.EXTRA_TITLE, title)
            }
            activityLauncher.launch(intent)
            // Copies the file into the document the user picked, then reports its uri.
            resultCallback = { activityResult ->
                // A cancelled picker returns no uri, and then nothing is written or reported.
                if (activityResult.data?.data == null) stream.close()
                activityResult.data?.data?.let { uri ->
                stream.use { input ->
                    contentResolver.openOutputStream(uri)?.use { output ->
                        input.copyTo(output)
                    }
                }

                onSuccess(uri)
                }
            }
        }
        is Failure -> {
            onFailure()
        }
    }
}
