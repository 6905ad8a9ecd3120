/*
 * A credit document: string resource id for its title, HTML body, and suspending PDF loader.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Result
import java.io.InputStream

class CreditDocument(val index: Int, val html: String, val getPdf: suspend () -> Result<InputStream, Exception>) {
    companion object
}
