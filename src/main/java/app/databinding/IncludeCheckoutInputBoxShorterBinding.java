package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.checkout.DeliveryOption;

/**
 * Base for a labelled text input binding. The concrete subclass implements each setter.
 */
public abstract class IncludeCheckoutInputBoxShorterBinding extends androidx.databinding.ViewDataBinding {
  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView labelView;

  public final AppCompatTextView helperView;

  public String labelValue;

  public String hintValue;

  public String firstValue;

  public String helperValue;

  public String errorValue;

  /**
   * Boxed here and below, so a length limit or flag can be null when none is set.
   */
  public Integer minLength;

  public Integer maxLength;

  public Boolean enabledValue;

  public Boolean requiredValue;

  public DeliveryOption formStateValue;

  public IncludeCheckoutInputBoxShorterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEditText, TextInputLayout inputLayout, AppCompatTextView labelView,
      AppCompatTextView helperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.labelView = labelView;
    this.helperView = helperView;
  }

  public abstract void setLabel(String labelValue);

  public abstract void setSecondValue(String hintValue);

  public abstract void setFirstValue(String firstValue);

  public abstract void setHint(String errorValue);

  public abstract void setMinLength(Integer minLength);

  public abstract void setMaxLength(Integer maxLength);

  public abstract void setEnabledState(Boolean enabledValue);

  public abstract void setRequiredState(Boolean requiredValue);

  public abstract void setFormState(DeliveryOption formStateValue);
}
