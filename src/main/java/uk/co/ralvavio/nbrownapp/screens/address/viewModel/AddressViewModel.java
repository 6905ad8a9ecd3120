/*
 * Holds observable address state: a loading flag, a snackbar result event, and an error event that
 * pairs a flag with text.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import ui.message.Event;
import ui.message.SnackbarMessage;

public final class AddressViewModel extends ViewModel {

  public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  public final MutableLiveData<Event<SnackbarMessage>> addressResult = new MutableLiveData<>();
  public final MutableLiveData<Event<Pair<Boolean, String>>> addressError = new MutableLiveData<>();

  public AddressViewModel() {
    // Starts loading at false so the first value an observer receives is false rather than unset.
    loading.setValue(Boolean.FALSE);
  }
}
