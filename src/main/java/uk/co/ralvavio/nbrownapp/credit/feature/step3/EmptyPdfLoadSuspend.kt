package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Result
import app.di.Success
import java.io.ByteArrayInputStream

/**
 * Always returns Success wrapping an empty stream, with no loading done.
 */
private object EmptyPdfLoadSuspend : suspend () -> Result {
    override suspend fun invoke(): Result {
        val inStream = ByteArrayInputStream("".toByteArray())
        return Success(inStream)
    }
}
