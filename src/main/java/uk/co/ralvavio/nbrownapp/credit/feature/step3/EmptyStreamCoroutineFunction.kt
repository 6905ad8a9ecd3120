package uk.co.ralvavio.nbrownapp.credit.feature.step3

import app.di.Success

/**
 * Like emptyStreamCoroutine, always returns Success over a zero-length stream.
 */
suspend fun emptyStreamCoroutineFunction(): Success {
    return Success(("".toByteArray()).inputStream())
}
