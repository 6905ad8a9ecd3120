package uk.co.ralvavio.nbrownapp.screens.address.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.n0_2;

public final class AddressViewModel extends ViewModel {

  public final n0_2 loadingData = new n0_2();
  public final n0_2 addressResultData = new n0_2();
  public final n0_2 addressErrorData = new n0_2();

  public AddressViewModel() {
    // Starts false so observers get a value before any load begins.
    loadingData.setValue(Boolean.FALSE);
  }
}
