/*
 * Keeps fallback Dorrano event results separate from dorranoEventLiveData, so observers of one
 * stream never receive the other's results.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import app.loyalty.LoyaltyApiEvent
import logging.Logger
import okhttp3.ResponseBody
import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Same mapping as DorranoEventCallback, but results go to dorranoEventFallbackLiveData instead.
 */
class DorranoEventFallbackCallback(val repository: LoyaltyRepository) : ResultCallback {
    override fun onError(code: Int, message: String) {
        Logger.debug("error code: " + code + ", message: " + message)
        // An error carries a null event response plus the raw code and message.
        repository.dorranoEventFallbackLiveData.setValue(Event(LoyaltyApiEvent(null, code, message)))
    }

    override fun onSuccess(data: Any) {
        // Mapping reads the body once, so it must not have been read before this call.
        repository.dorranoEventFallbackLiveData.setValue(Event(LoyaltyRepository.mapDorranoEventResponse(repository, data as ResponseBody)))
    }
}
