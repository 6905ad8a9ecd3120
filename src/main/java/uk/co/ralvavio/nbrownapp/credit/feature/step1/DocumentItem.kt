/*
 * Describes one document: its position, snippet, HTML body and optional suspending action.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import app.di.Result

class DocumentItem(
    val index: Int,
    val snippet: String,
    val html: String,
    val action: (suspend () -> Result<Any?, Exception>)?
)
