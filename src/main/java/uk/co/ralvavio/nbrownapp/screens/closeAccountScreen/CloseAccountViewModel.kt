/*
 * Holds close-account content that Gson parses from a remote-config string when the view model is
 * built, plus two LiveData that the fragment both observes and writes.
 */
package uk.co.ralvavio.nbrownapp.screens.closeAccountScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import closeaccount.CloseAccountContent
import com.google.gson.Gson
import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor

class CloseAccountViewModel(
    val data: CloseAccountContent? =
        RepositoryAccessor.repository.remoteConfig.getString("closeAccount_content").let { contentString ->
            try {
                Gson().fromJson(contentString, CloseAccountContent::class.java)
            } catch (e: Exception) {
                // Any parse error gives null, which the fragment turns into an empty item list.
                null
            }
        },
) : ViewModel() {

    val loading = MutableLiveData<Event<Boolean>>()
    val items = MutableLiveData<List<@JvmSuppressWildcards Any>>()
}
