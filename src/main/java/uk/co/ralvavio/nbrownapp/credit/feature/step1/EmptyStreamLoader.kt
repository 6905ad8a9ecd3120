package uk.co.ralvavio.nbrownapp.credit.feature.step1

import app.di.Success
import java.io.ByteArrayInputStream

/**
 * Always returns Success wrapping a stream with no bytes, so any read hits end of stream at once.
 */
internal class EmptyStreamLoader : suspend () -> Success {
    override suspend fun invoke(): Success =
        ByteArrayInputStream("".toByteArray()).let { Success(it) }
}
