/*
 * Abstract data-binding base for a payment screen. It holds a set of included section bindings, an
 * info box, a content container and a scroll view, plus a PaymentBaseViewModel variable bound
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.PaymentBaseViewModel;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class PaymentBaseBinding2 extends ViewDataBinding {

  // views
  @NonNull
  public final LinearBindingBase headerSection;
  @NonNull
  public final ReviewFormBinding paymentMethodSection;
  @NonNull
  public final ToggleRowBinding summarySection;
  @NonNull
  public final CloseableInfoBoxView infoBox;
  @NonNull
  public final PaymentBaseBinding3 cardSection;
  @NonNull
  public final PaymentBaseBinding8 billingSection;

  @NonNull
  public final IncludePromoAppliedBinding footerSection;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * progressSection is an included PaymentMethodsBinding, taken from the layoutPaymentProgress
   * argument.
   */
  @NonNull
  public final PaymentMethodsBinding progressSection;

  @NonNull
  public final ScrollView scrollView;
  // variables
  public PaymentBaseViewModel viewModel;

  /**
   * Argument names follow the layout ids while the fields get shorter names; for example,
   * includeCardSavedInfoBox is stored as infoBox, linearLayout8 as contentContainer and
   * scrollView2 as scrollView. All ten arguments are kept.
   */
  public PaymentBaseBinding2(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearBindingBase headerText, ReviewFormBinding layoutPaymentMethod,
      ToggleRowBinding layoutSummary, CloseableInfoBoxView includeCardSavedInfoBox,
      PaymentBaseBinding3 includedCard, PaymentBaseBinding8 includedBillingAddress,
      IncludePromoAppliedBinding includedFooter, LinearLayout linearLayout8, PaymentMethodsBinding layoutPaymentProgress,
      ScrollView scrollView2) {
    super(bindingComponent, root, localFieldCount);
    this.headerSection = headerText;
    this.paymentMethodSection = layoutPaymentMethod;
    this.summarySection = layoutSummary;
    this.infoBox = includeCardSavedInfoBox;
    this.cardSection = includedCard;
    this.billingSection = includedBillingAddress;
    this.footerSection = includedFooter;
    this.contentContainer = linearLayout8;
    this.progressSection = layoutPaymentProgress;
    this.scrollView = scrollView2;
  }

  /**
   * Takes a nullable model; the concrete subclass defines how the views are updated.
   */
  public abstract void setViewModel(@Nullable PaymentBaseViewModel viewModel);
}
