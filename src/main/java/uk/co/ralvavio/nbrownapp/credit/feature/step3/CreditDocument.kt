package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Result

/**
 * index is used as the string resource id for the title.
 */
internal class CreditDocument(val index: Int, val html: String, val getPdf: suspend () -> Result<*, *>) {
    companion object
}
