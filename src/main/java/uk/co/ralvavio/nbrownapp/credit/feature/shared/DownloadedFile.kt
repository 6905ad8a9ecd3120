/*
 * Pairs a saved file's display name with the content uri it was written to.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.shared

import android.net.Uri

class DownloadedFile(
    val fileName: String,
    val fileUri: Uri,
)
