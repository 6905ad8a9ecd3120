/*
 * Declares the abstract data-binding base for a payment section. It holds final references to two
 * checkboxes with their closeable info boxes, a constraint layout, a method container and six
 * nested sub-bindings, plus a public view-model slot. A concrete subclass supplies all views
 * through the constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class PaymentBaseBinding8 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox firstCheckBox;

  @NonNull
  public final CloseableInfoBoxView firstInfoBox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final PaymentButtonBinding payPal;

  @NonNull
  public final LinearLayoutCompat paymentMethodContainer;

  @NonNull
  public final PaymentBinding paymentMethods;

  @NonNull
  public final PaymentBaseBinding6 paymentStoredCards;

  @NonNull
  public final TextButtonBinding postalCard;

  @NonNull
  public final PaymentBaseBinding9 saveAndUseCardContainer;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final CloseableInfoBoxView secondInfoBox;

  @NonNull
  public final PaymentBaseBinding7 termsAndConditionsContainer;

  /**
   * Public and non-final, and not assigned by the constructor, so it stays null until something
   * sets it.
   */
  public PaymentBaseViewModel mViewModel;

  public PaymentBaseBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox,
      ConstraintLayout layout, CloseableInfoBoxView firstInfoBox,
      PaymentButtonBinding payPal, LinearLayoutCompat paymentMethodContainer,
      PaymentBinding paymentMethods, PaymentBaseBinding6 paymentStoredCards,
      TextButtonBinding postalCard, PaymentBaseBinding9 saveAndUseCardContainer,
      CloseableInfoBoxView secondInfoBox, PaymentBaseBinding7 termsAndConditionsContainer) {
    // The base class receives the binding component, the root and the count of observable local
    // fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments go by name, so the constructor's argument order, with both checkboxes before
    // layout, need not match the field order. The two checkboxes share a type, as do the two info
    // boxes, so a swapped pair at the call site would compile unnoticed.
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.layout = layout;
    this.firstInfoBox = firstInfoBox;
    this.payPal = payPal;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethods = paymentMethods;
    this.paymentStoredCards = paymentStoredCards;
    this.postalCard = postalCard;
    this.saveAndUseCardContainer = saveAndUseCardContainer;
    this.secondInfoBox = secondInfoBox;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
  }

  /**
   * Takes a nullable view model; each concrete subclass decides how it is stored and applied.
   */
  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
