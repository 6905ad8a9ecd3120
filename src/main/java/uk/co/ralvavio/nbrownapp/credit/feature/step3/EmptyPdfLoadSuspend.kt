/*
 * A PDF loader matching CreditDocument.getPdf that always returns Success holding a zero-byte
 * stream, with no suspension or failure path.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Result
import app.di.Success
import java.io.ByteArrayInputStream
import java.io.InputStream

internal object EmptyPdfLoadSuspend : suspend () -> Result<InputStream, Exception> {
    override suspend fun invoke(): Result<InputStream, Exception> {
        val inStream = ByteArrayInputStream("".toByteArray())
        return Success(inStream)
    }
}
