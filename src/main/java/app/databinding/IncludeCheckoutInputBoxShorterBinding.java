/*
 * Declares the abstract base for a checkout text-input include. It holds the edit text, its
 * TextInputLayout, a label view and a helper view, plus ten public variable fields that subclasses
 * fill through abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.checkout.DeliveryOption;

public abstract class IncludeCheckoutInputBoxShorterBinding extends androidx.databinding.ViewDataBinding {
  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final AppCompatTextView labelView;

  public final AppCompatTextView helperView;

  public String label;

  public String value;

  /**
   * firstValue is the one variable with no setter here, so it changes only by direct assignment.
   */
  public String firstValue;

  public String autofillHints;

  public String error;

  /**
   * imeOptions, maxLength and the two Boolean flags are boxed, so each may be null as well as hold
   * a value.
   */
  public Integer imeOptions;

  public Integer maxLength;

  public Boolean optional;

  public Boolean alphanumeric;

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

  public abstract void setAutofillHints(String autofillHints);

  public abstract void setValue(String value);

  public abstract void setLabel(String label);

  public abstract void setError(String error);

  public abstract void setImeOptions(Integer imeOptions);

  public abstract void setMaxLength(Integer maxLength);

  public abstract void setOptional(Boolean optional);

  public abstract void setAlphanumeric(Boolean alphanumeric);

  /**
   * This setter writes the field named formStateValue, despite its shorter name.
   */
  public abstract void setFormState(DeliveryOption formStateValue);
}
