package uk.co.ralvavio.nbrownapp.network.repositories

import mpulse.MPulse
import retrofit2.Call
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun serviceCallCoroutine(mPulseTimingTag: String?, serviceCall: () -> Call<Any>,
                                  repository: ApiResponseHandler,
                                  callback: ResultCallback<Any>,
                                  nonFatalEvent: String?) {
    if (mPulseTimingTag != null) {
        MPulse.startTimer(mPulseTimingTag)
    }
    serviceCall().enqueue(RetrofitCallbackAdapter(repository = repository , callback = callback , nonFatalEvent , mPulseTimingTag))
}
