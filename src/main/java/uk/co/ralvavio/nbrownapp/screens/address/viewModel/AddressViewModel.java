package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class AddressViewModel extends ViewModel {

  public final MutableLiveData loadingData = new MutableLiveData();
  public final MutableLiveData addressResultData = new MutableLiveData();
  public final MutableLiveData addressErrorData = new MutableLiveData();

  public AddressViewModel() {
    // Starts false so observers get a value before any load begins.
    loadingData.setValue(Boolean.FALSE);
  }
}
