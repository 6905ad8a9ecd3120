package uk.co.ralvavio.nbrownapp.screens.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ui.message.Event
import ui.message.SnackbarMessage
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.NetworkMonitor
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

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
    val isLoggedIn = MutableLiveData(false)

    // Follows the device's connection until the calling scope ends.
    suspend fun observeConnectivity() {
        NetworkMonitor.connectivityChanges().collect { connected -> isOffline.postValue(!connected) }
    }

    // Starts the session: soft login (a signed-in user's tokens are renewed in the background), then loading ends.
    suspend fun startSession() {
        // As loginCheck does: a guest's soft login posts "signed out", which screens like the account tab wait for.
        LoginHelperHolder.getInstance().softLogin(MainApplication.instance, true, null)
        isLoading.postValue(false)
    }

    // Reads the signed-in state again, so views bound to it follow a sign-in or sign-out elsewhere.
    suspend fun refreshUser() {
        isLoggedIn.postValue(LoginHelperHolder.getInstance().isLoggedIn())
    }

    companion object
}
