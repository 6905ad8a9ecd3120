/*
 * Abstract data binding for the checkout screen. It keeps the included section bindings, the
 * container and the scroll view as final fields, and leaves binding a CheckoutViewModel to a
 * subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutViewModel;

public abstract class CheckoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Starts null. Unlike the view references it is not final, so it can be replaced after
   * construction.
   */
  public CheckoutViewModel viewModel;
  public final LinearLayoutDeliveryBox deliveryBox;
  public final ReviewFormBinding paymentBox;
  public final CheckoutBinding3 voucherBox;
  public final IncludeDeliveryClickAndCollectBinding giftCardBox;
  public final CheckoutStepBinding promoBox;
  public final ToggleRowBinding totalsBox;
  public final LinearLayout container;
  public final NestedScrollView scroll;

  public CheckoutBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayoutDeliveryBox deliveryBox,
      ReviewFormBinding paymentBox, CheckoutBinding3 voucherBox,
      IncludeDeliveryClickAndCollectBinding giftCardBox, CheckoutStepBinding promoBox,
      ToggleRowBinding totalsBox, LinearLayout container, NestedScrollView scroll) {
    super(bindingComponent, root, localFieldCount);
    this.deliveryBox = deliveryBox;
    this.paymentBox = paymentBox;
    this.voucherBox = voucherBox;
    this.giftCardBox = giftCardBox;
    this.promoBox = promoBox;
    this.totalsBox = totalsBox;
    this.container = container;
    this.scroll = scroll;
  }

  /**
   * The only entry point declared here for supplying data to the layout.
   */
  public abstract void setViewModel(CheckoutViewModel viewModel);
}
