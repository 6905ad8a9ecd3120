/*
 * Acts as the completion listener for a Google Pay readiness check. It passes a non-null Boolean
 * result to the supplied action, and logs an ApiException as a non-fatal analytics event with its
 * status code and the request.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest

class GooglePayReadyCallback(private val viewModel:PaymentBaseViewModel,private val request:IsReadyToPayRequest, private val action:(Boolean)->Unit) :
    OnCompleteListener<Boolean> {

    override fun onComplete(task: Task<Boolean>) {

        var exception:ApiException? = null
        try {
            val result = task.getResult(ApiException::class.java)
            // A null result calls neither the action nor the logger.
            if (result != null) {
                action(result)
            }

        } catch (e: ApiException) {
            exception = e
        }

        // Logging happens after the try block, so an exception thrown by the action itself is not
        // caught here.
        exception?.let {
            AnalyticsErrorLogger.logNonFatal(
                "google_pay_error",
                "Error",
                Exception("GpayIsReadyToPayTask - error: (${it.message.toString()} , ${it.statusCode}) , ${AnalyticsErrorLogger.describeContext()} , request: $request")
            )
        }
    }

}
