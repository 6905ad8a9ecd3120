/*
 * Abstract data-binding holder for a checkout summary layout: it keeps typed references to the
 * delivery, discount, items, subtotal and total views, plus two included sub-bindings for the
 * address and summary blocks. Concrete subclasses implement setViewModel, and the public viewModel
 * field holds the model for them.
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

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class CheckoutBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView deliveryText;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final UnlimitedDeliveryBinding addressBlock;

  @NonNull
  public final DeliveryUnlimitedBinding summaryBlock;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final AppCompatTextView grandTotalText;

  @NonNull
  public final ConstraintLayout totalLayout;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Public and not final, so it stays null until something assigns it.
   */
  public CheckoutViewModel viewModel;

  /**
   * Arguments are matched by position, and several share a type (AppCompatTextView, LinearLayout,
   * ConstraintLayout), so swapping two of the same type still compiles but wires the wrong view to
   * a field.
   */
  public CheckoutBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView headerIcon, AppCompatImageView infoIcon,
      UnlimitedDeliveryBinding addressBlock, ConstraintLayout totalLayout,
      DeliveryUnlimitedBinding summaryBlock, LinearLayout discountLayout,
      LinearLayout itemsLayout, AppCompatTextView deliveryText, AppCompatTextView grandTotalText,
      AppCompatTextView subtotalText, AppCompatTextView titleText, AppCompatTextView labelText,
      AppCompatTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.addressBlock = addressBlock;
    this.totalLayout = totalLayout;
    this.summaryBlock = summaryBlock;
    this.discountLayout = discountLayout;
    this.itemsLayout = itemsLayout;
    this.deliveryText = deliveryText;
    this.grandTotalText = grandTotalText;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);
}
