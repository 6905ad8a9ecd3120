package uk.co.ralvavio.nbrownapp.screens.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.message.Event
import ui.message.SnackbarMessage
import session.UserSession
import uk.co.ralvavio.nbrownapp.NetworkMonitor
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginUserHelper
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository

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
    val isOffline = MutableLiveData(false)
    val showBackButton = MutableLiveData(false)
    val selectedTab = MutableLiveData<Int>()

    // Follows the device's connection until the calling scope ends.
    suspend fun observeConnectivity() {
        NetworkMonitor.connectivityChanges().collect { connected -> isOffline.postValue(!connected) }
    }

    // Starts the signed-in user's session: the bag is loaded for them, then loading ends.
    suspend fun startSession() {
        if (UserSession.isLoggedIn()) {
            BagRepository.getInstance().loadBag(null)
        }
        isLoading.postValue(false)
    }

    // Reads the signed-in state again, so screens bound to it follow a sign-in or sign-out elsewhere.
    suspend fun refreshUser() {
        LoginUserHelper.getInstance().userLoggedIn.postValue(UserSession.isLoggedIn())
    }

    companion object
}
