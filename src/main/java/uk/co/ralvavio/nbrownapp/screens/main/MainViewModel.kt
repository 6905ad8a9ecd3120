package uk.co.ralvavio.nbrownapp.screens.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.message.Event
import ui.message.SnackbarMessage

class MainViewModel(state: SavedStateHandle) : ViewModel() {

    // MARK: - Properties
    val isLoading = MutableLiveData(false)
    val statusMessage = MutableLiveData("")
    val hasPendingSync = MutableLiveData(false)
    val isVisible = MutableLiveData(true)
    /**
     * Each snackbar is wrapped in Event; ShowMessageHandler dispatches only what
     * contentIfNotHandled returns.
     */
    val events = MutableLiveData<Event<SnackbarMessage>>()

    companion object
}
