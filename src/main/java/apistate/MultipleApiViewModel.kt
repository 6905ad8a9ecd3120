package apistate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.status.MultipleApiResult
import ui.message.Event

/**
 * Base of view models that run several api calls at once: each call's result is kept under its
 * key (an enum ordinal) and every change is announced through apiResultsEvent.
 */
open class MultipleApiViewModel(val stateHandle: SavedStateHandle) : ViewModel() {

    /** Restored from the saved state, where subclasses write it under "multipleApiResultMap". */
    val multipleApiResultMap: LinkedHashMap<Int, MultipleApiResult> =
        stateHandle.get<LinkedHashMap<Int, MultipleApiResult>>("multipleApiResultMap") ?: LinkedHashMap()

    val apiResults: LinkedHashMap<Int, MultipleApiResult>
        get() = multipleApiResultMap

    val apiResultsEvent = MutableLiveData<Event<Boolean>>()

    /** Stores the result and announces it; main thread only. */
    fun setApiStatus(key: Int, result: MultipleApiResult) {
        multipleApiResultMap[key] = result
        apiResultsEvent.value = Event(true)
    }

    /**
     * Stores the result and announces it from any thread: both happen on the main thread, after what the caller posted
     * before (a call's data reaches its live data before its result is counted).
     */
    fun postApiResult(key: Int, result: MultipleApiResult) {
        Handler(Looper.getMainLooper()).post { setApiStatus(key, result) }
    }
}
