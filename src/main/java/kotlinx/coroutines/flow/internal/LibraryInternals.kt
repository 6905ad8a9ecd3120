// Library internals (okio, kotlinx.coroutines, OkHttp) that the decompiler put into the credit screens' file facades in this
// package. They call obfuscated library names that exist nowhere, so this file stays out of the build (README).

package kotlinx.coroutines.flow.internal


// from CreditResultScreens.kt
/**
 * Offers the exception to each platform handler in turn, then always reports it to the current
 * thread's uncaught-exception handler unless a handler signals that it has been fully processed.
 */
fun handleUncaughtCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            // A handler that signals it has fully processed the exception ends reporting here, so
            // later handlers and the thread handler are skipped.
            return
        } catch (t: Throwable) {
            val handlerException =
                if (exception === t) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                        addSuppressed(exception)
                    }
                }
            val thread = Thread.currentThread()
            // A failing handler is reported at once, and the loop then carries on with the
            // remaining handlers.
            thread.uncaughtExceptionHandler.uncaughtException(thread, handlerException)
        }
    }
    // Attach the coroutine context to the reported exception for diagnostics
    try {
        // addSuppressed can itself throw, and any failure here is swallowed so that the report
        // below still happens.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
