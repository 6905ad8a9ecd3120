package apistate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.status.MultipleApiResult
import ui.message.Event

/**
 * Base for view models that start several calls at once and act when all have answered. Each
 * call's status is kept under its PaymentInitAction ordinal; the map survives process death
 * through the SavedStateHandle under "multipleApiResultMap".
 */
open class MultipleApiViewModel(val stateHandle: SavedStateHandle) : ViewModel() {

    val multipleApiResultMap: LinkedHashMap<Int, MultipleApiResult> =
        stateHandle.get<LinkedHashMap<Int, MultipleApiResult>>("multipleApiResultMap") ?: linkedMapOf()

    /** The same map, under the name the screens read. */
    val apiResults: LinkedHashMap<Int, MultipleApiResult> get() = multipleApiResultMap

    /** Fires each time a call reports its result, so a screen can check whether any is pending. */
    val apiResultsEvent = MutableLiveData<Event<Boolean>>()

    /** Records a status without telling the screen, e.g. IN_PROGRESS when a call starts. */
    fun setApiStatus(key: Int, result: MultipleApiResult) {
        multipleApiResultMap[key] = result
    }

    /** Records a call's result and tells the screen; safe from background threads. */
    fun postApiResult(key: Int, result: MultipleApiResult) {
        multipleApiResultMap[key] = result
        apiResultsEvent.postValue(Event(true))
    }
}
