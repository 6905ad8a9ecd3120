package app.databinding;

import app.clickcollect.model.ClickAndCollectViewModel;
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public final class TextChangeListener2 implements androidx.databinding.InverseBindingListener {
  public final CheckoutCardBinding textView;

  public TextChangeListener2(CheckoutCardBinding binding) {
    textView = binding;
  }

  @Override
  public void onChange() {
    // Read first. If viewModel, clickAndCollectState or postcodeSearchInput is null, the text is
    // dropped without error.
    String textField = textView.postcodeSearchInput.getText().toString();
    CheckoutViewModel viewModel = textView.viewModel;
    if (viewModel != null) {
      ClickAndCollectViewModel clickAndCollectState = viewModel.getClickAndCollectState();
      if (clickAndCollectState != null) {
        androidx.lifecycle.MutableLiveData<String> nameData = clickAndCollectState.getPostcodeSearchInput();
        if (nameData != null) {
          nameData.setValue(textField);
        }
      }
    }
  }
}
