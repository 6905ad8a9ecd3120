/*
 * Inverse-binding listener for the checkout card's postcode search field. On each change it copies
 * the field's whole text into the click-and-collect postcode search live data of the binding's
 * current view model.
 */
package app.databinding;

import app.clickcollect.model.ClickAndCollectViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public final class PostcodeSearchTextListener implements androidx.databinding.InverseBindingListener {
  public final CheckoutCardBinding binding;

  public PostcodeSearchTextListener(CheckoutCardBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    // Read first. If viewModel, clickAndCollectState or postcodeSearchInput is null, the text is
    // dropped without error.
    String textField = binding.postcodeSearchInput.getText().toString();
    CheckoutViewModel viewModel = binding.viewModel;
    if (viewModel != null) {
      ClickAndCollectViewModel clickAndCollectState = viewModel.getClickAndCollectState();
      if (clickAndCollectState != null) {
        androidx.lifecycle.MutableLiveData<String> postcodeSearchInput = clickAndCollectState.getPostcodeSearchInput();
        if (postcodeSearchInput != null) {
          // setValue needs the main thread, and observers get the new text at once.
          postcodeSearchInput.setValue(textField);
        }
      }
    }
  }
}
