/*
 * Supplies a loader that always succeeds with a new input stream holding no bytes, so any reader
 * hits end of stream at once.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step1

import app.di.Result
import app.di.Success
import java.io.ByteArrayInputStream

internal class EmptyStreamLoader : suspend () -> Result<Any?, Exception> {
    override suspend fun invoke(): Result<Any?, Exception> =
        ByteArrayInputStream("".toByteArray()).let { Success<Any?, Exception>(it) }
}
