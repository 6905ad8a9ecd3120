package uk.co.ralvavio.nbrownapp.credit.feature.step3

import java.io.ByteArrayInputStream
import app.di.Success

/**
 * Always succeeds with a zero-byte stream, so any reader hits end of input at once.
 */
private suspend fun EmptyDocumentLoader(): Success {
    val data = "".toByteArray()
    val byteArrayInputStream = ByteArrayInputStream(data)
    return Success(byteArrayInputStream)
}
