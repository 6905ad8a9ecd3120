/*
 * Abstract data-binding base for a checkout layout with three buttons, two constraint containers,
 * a postcode field and four text views; a concrete subclass supplies setViewModel and the binding
 * logic. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and keeps ten view references, while the postcode input layout and the label it
 * receives are not kept.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class CheckoutBinding2 extends ViewDataBinding {
  /**
   * Public and not final, and nothing in this class assigns it, so it stays null until other code
   * sets it.
   */
  public CheckoutViewModel viewModel;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextInputEditText postcodeInput;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView footnoteText;

  public CheckoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatButton tertiaryButton, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, TextInputEditText postcodeInput,
      TextInputLayout postcodeInputLayout, AppCompatTextView titleText, AppCompatTextView bodyText,
      AppCompatTextView hintText, AppCompatTextView label, AppCompatTextView footnoteText) {
    // ViewDataBinding uses _localFieldCount to size its per-field listener storage, so it must
    // match the number of observed fields a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.postcodeInput = postcodeInput;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.footnoteText = footnoteText;
  }

  /**
   * Accepts null, per its annotation; what a null model does is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
