/*
 * Starts an mPulse timer when a timing tag is given, then enqueues the call asynchronously. A
 * RetrofitCallbackAdapter delivers the outcome to the repository and the callback on the main
 * thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import analytics.MPulseEvents
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun serviceCallCoroutine(mPulseTimingTag: String?, serviceCall: () -> Call<Any>,
                                  repository: ApiResponseHandler,
                                  callback: ResultCallback,
                                  nonFatalEvent: String?) {
    if (mPulseTimingTag != null) {
        MPulseEvents.startTimer2(mPulseTimingTag)
    }
    serviceCall().enqueue(RetrofitCallbackAdapter(repository = repository , callback = callback , nonFatalEvent , mPulseTimingTag))
}
