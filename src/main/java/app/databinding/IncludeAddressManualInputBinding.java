package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import address.AddressFieldsState;

/**
 * Base for the manual address input binding. It holds one included input box per address field
 * plus the country spinner.
 */
public abstract class IncludeAddressManualInputBinding extends ViewDataBinding {

  // views
  @NonNull
  public final InputFieldBinding countyInput;
  @NonNull
  public final InputFieldBinding flatNumberInput;
  @NonNull
  public final InputFieldBinding houseNameInput;
  /**
   * House number and post code are IncludeCheckoutInputBoxShorterBinding includes, while the other
   * fields are InputFieldBinding. They expose different views.
   */
  @NonNull
  public final IncludeCheckoutInputBoxShorterBinding houseNumberInput;
  @NonNull
  public final InputFieldBinding addressLine1Input;
  @NonNull
  public final InputFieldBinding addressLine2Input;
  @NonNull
  public final InputFieldBinding addressLine3Input;
  @NonNull
  public final IncludeCheckoutInputBoxShorterBinding postCodeInput;
  @NonNull
  public final InputFieldBinding townOrCityInput;
  @NonNull
  public final AppCompatSpinner countrySpinner;
  @NonNull
  public final AppCompatTextView titleText;
  // variables
  public Boolean fieldsVisible;
  public Boolean isIrish;
  public AddressFieldsState inputField;
  public AddressFieldsState errorField;
  public AddressFieldsState titleField;
  public AddressFieldsState statusField;

  /**
   * Nine field arguments in a row are of two types, so a swap between same-typed fields compiles
   * silently. Order must match the subclass call.
   */
  public IncludeAddressManualInputBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, InputFieldBinding countyInput, InputFieldBinding flatNumberInput,
      InputFieldBinding houseNameInput, IncludeCheckoutInputBoxShorterBinding houseNumberInput,
      InputFieldBinding addressLine1Input, InputFieldBinding addressLine2Input,
      InputFieldBinding addressLine3Input, IncludeCheckoutInputBoxShorterBinding postCodeInput,
      InputFieldBinding townOrCityInput, AppCompatSpinner countrySpinner,
      AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.countyInput = countyInput;
    this.flatNumberInput = flatNumberInput;
    this.houseNameInput = houseNameInput;
    this.houseNumberInput = houseNumberInput;
    this.addressLine1Input = addressLine1Input;
    this.addressLine2Input = addressLine2Input;
    this.addressLine3Input = addressLine3Input;
    this.postCodeInput = postCodeInput;
    this.townOrCityInput = townOrCityInput;
    this.countrySpinner = countrySpinner;
    this.titleText = titleText;
  }

  public abstract void setIsIrish(@Nullable Boolean isIrish);

  public abstract void setFieldsVisible(@Nullable Boolean fieldsVisible);

  public abstract void setErrorField(@Nullable AddressFieldsState errorField);

  public abstract void setInputField(@Nullable AddressFieldsState inputField);

  public abstract void setStatusField(@Nullable AddressFieldsState statusField);

  public abstract void setTitleField(@Nullable AddressFieldsState titleField);
}
