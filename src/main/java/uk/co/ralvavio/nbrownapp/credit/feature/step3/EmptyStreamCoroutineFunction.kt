/*
 * Each call returns a fresh Success holding its own in-memory InputStream, never a failure result.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Success
import java.io.InputStream

suspend fun emptyStreamCoroutineFunction(): Success<InputStream, Exception> {
    return Success(("".toByteArray()).inputStream())
}
