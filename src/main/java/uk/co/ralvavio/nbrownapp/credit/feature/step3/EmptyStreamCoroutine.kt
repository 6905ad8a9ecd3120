/*
 * Never suspends despite its modifier; always returns Success wrapping a new in-memory
 * InputStream.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Success
import java.io.InputStream

suspend fun emptyStreamCoroutine(): Success<InputStream, Exception> {
    return Success(("".toByteArray()).inputStream())
}
