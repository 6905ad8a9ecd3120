/*
 * Suspending loader that always returns Success with a new ByteArrayInputStream built from an
 * empty string, so reading it gives no data.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import java.io.ByteArrayInputStream
import app.di.Success
import java.io.InputStream

internal suspend fun EmptyDocumentLoader(): Success<InputStream, Exception> {
    val data = "".toByteArray()
    val byteArrayInputStream = ByteArrayInputStream(data)
    return Success(byteArrayInputStream)
}
