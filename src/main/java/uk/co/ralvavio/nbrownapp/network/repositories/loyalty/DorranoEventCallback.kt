/*
 * Feeds the Dorrano event LiveData stream from the result of a request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.loyalty.LoyaltyApiEvent
import logging.Logger
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Success and error both produce a LoyaltyApiEvent for dorranoEventLiveData. Body mapping is shared
 * through mapDorranoEventResponse.
 */
class DorranoEventCallback(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger.debug("error code: " + code + ", message: " + message)
        // A transport error yields a LoyaltyApiEvent with no response object but keeps the raw
        // code and message.
        repository.dorranoEventLiveData.setValue(Event(LoyaltyApiEvent(null, code, message)))
    }

    override fun onSuccess(data: Any) {
        // The cast assumes the success payload is a ResponseBody, and mapping reads that body
        // once.
        repository.dorranoEventLiveData.setValue(Event(LoyaltyRepository.mapDorranoEventResponse(repository, data as ResponseBody)))
    }
}
