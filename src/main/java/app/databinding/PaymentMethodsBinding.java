/*
 * Base data binding for a payment-methods layout. It exposes two icons, a container, an options
 * row and five labels, and leaves setViewModel to subclasses that bind a PaymentBaseViewModel. The
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding
 * before storing the views, which are final and assigned once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout paymentOptions;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  /**
   * Public and never assigned in this class, so it starts as null until something outside stores a
   * model.
   */
  public PaymentBaseViewModel mViewModel;

  /**
   * Subclasses must pass the views in exactly this order; several arguments share a type, so a
   * swap would still compile but would bind the wrong view.
   */
  public PaymentMethodsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView iconFirst,
      @NonNull AppCompatImageView iconSecond, @NonNull AppCompatImageView iconThird,
      @NonNull AppCompatImageView iconFourth, @NonNull ConstraintLayout container,
      @NonNull LinearLayout paymentOptions, @NonNull AppCompatTextView labelFirst,
      @NonNull AppCompatTextView labelSecond, @NonNull AppCompatTextView labelThird,
      @NonNull AppCompatTextView labelFourth, @NonNull AppCompatTextView labelExtra,
      @NonNull AppCompatTextView labelFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.container = container;
    this.paymentOptions = paymentOptions;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  /**
   * The parameter is nullable, so implementations must handle a cleared model.
   */
  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
