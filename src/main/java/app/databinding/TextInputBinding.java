/*
 * Abstract data binding base for a titled text field. It keeps the edit text, its TextInputLayout,
 * a title text and a helper text. It also declares six variables, title, value, error, delivery
 * option, IME options and max length, each with an abstract setter for a subclass. The views are
 * fixed at construction, and the variables are public, non-final and null until set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.checkout.DeliveryOption;

public abstract class TextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView helperView;

  public String mTitle;

  public String mValue;

  public DeliveryOption mDeliveryOption;

  public String mError;

  /**
   * Both are boxed Integers, so null is an allowed "not set" value.
   */
  public Integer mImeOptions;

  public Integer mMaxLength;

  /**
   * Only the four views are taken here, so all six variables start out as null.
   */
  public TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editText, TextInputLayout inputLayout, AppCompatTextView titleView,
      AppCompatTextView helperView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.titleView = titleView;
    this.helperView = helperView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setValue(@Nullable String value);

  public abstract void setError(@Nullable String error);

  public abstract void setImeOptions(@Nullable Integer imeOptions);

  public abstract void setMaxLength(@Nullable Integer maxLength);

  /**
   * The only variable whose type is an app class rather than a String or an Integer.
   */
  public abstract void setDeliveryOption(@Nullable DeliveryOption deliveryOption);
}
