/*
 * Abstract data-binding base for the choose-amount payment layout. It holds the layout's buttons,
 * section containers, icons, included sub-bindings and text views, plus a BalancePaymentViewModel
 * variable. The static inflate builds the layout and returns a ChooseAmountBinding, so callers
 * receive the concrete subclass typed as this base and then supply the model through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.balance.BalancePaymentViewModel;
import uk.co.ralvavio.nbrownapp.LayoutResources;

public abstract class DetailsBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatButton submitButton;
  @NonNull
  public final ConstraintLayout sectionOne;
  @NonNull
  public final ConstraintLayout sectionTwo;
  @NonNull
  public final ConstraintLayout sectionThree;
  @NonNull
  public final ImageView iconOne;
  @NonNull
  public final ImageView iconTwo;
  @NonNull
  public final ImageView iconThree;
  @NonNull
  public final ImageView iconFour;
  @NonNull
  public final ChooseAmountSummaryBinding summaryView;
  @NonNull
  public final TextInputBindingBase titleSection;
  @NonNull
  public final ContentLayoutBinding bannerSection;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final View divider;
  @NonNull
  public final View toolbarButton;
  @NonNull
  public final View toolbarSecondaryButton;
  // variables
  public BalancePaymentViewModel viewModel;

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Only sixteen of the view arguments are stored; the rest, such as sectionFour, detailsAddIcon
   * and the address-line text views, are accepted but not kept as fields. Many neighbouring
   * arguments share a type, so a swapped pair still compiles.
   */
  public DetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, AppCompatButton submitButton,
      ConstraintLayout sectionOne,
      ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree,
      ConstraintLayout sectionFour, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView detailsAddIcon,
      ChooseAmountSummaryBinding summaryView, TextInputBindingBase titleSection,
      ContentLayoutBinding bannerSection, TextView detailsTitle, TextView titleText,
      TextView detailsAddressLine1, TextView subtitleText, TextView detailsAddressLine3,
      TextView countryCode, View detailsNameUnderline, View view1, View view2, View divider,
      View toolbarButton, View toolbarSecondaryButton) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.summaryView = summaryView;
    this.titleSection = titleSection;
    this.bannerSection = bannerSection;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.toolbarButton = toolbarButton;
    this.toolbarSecondaryButton = toolbarSecondaryButton;
  }

  @NonNull
  public static DetailsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is always inflated with attachToRoot false, even when the caller asks to attach, so
    // root only supplies layout params and the explicit add below does the attaching.
    View view = inflater.inflate(LayoutResources.fragment_make_a_payment_choose_amount, root, false);
    if (attachToRoot) {
      // Attaching happens only when attachToRoot is true, and in that case root must be non-null.
      root.addView(view);
    }
    // Passes a null binding component and the inflated view to the concrete ChooseAmountBinding
    // constructor.
    return new ChooseAmountBinding(null, view);
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored and rebound; null is
   * permitted.
   */
  public abstract void setViewModel(@Nullable BalancePaymentViewModel viewModel);
}
