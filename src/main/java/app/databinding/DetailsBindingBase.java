package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.balance.BalancePaymentViewModel;

/**
 * Base for the balance payment details binding. A subclass implements setViewModel and reads
 * viewModel when it binds.
 */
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
  public final ConfirmBinding summaryView;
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
  // variables
  public BalancePaymentViewModel viewModel;

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Arguments are matched by position. Many neighbouring ones share a type (ImageView, TextView,
   * View), so a swapped pair still compiles but binds the wrong view. The order must match the
   * subclass call.
   */
  public DetailsBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, AppCompatButton submitButton,
      ConstraintLayout sectionOne,
      ConstraintLayout sectionTwo,
      ConstraintLayout sectionThree,
      ConstraintLayout sectionFour, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView detailsAddIcon,
      ConfirmBinding summaryView, TextInputBindingBase titleSection,
      ContentLayoutBinding bannerSection, TextView detailsTitle, TextView titleText,
      TextView detailsAddressLine1, TextView subtitleText, TextView detailsAddressLine3,
      TextView countryCode, View detailsNameUnderline, View view1, View view2, View divider) {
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
  }

  /**
   * Accepts null, so implementations must handle the model being cleared.
   */
  public abstract void setViewModel(@Nullable BalancePaymentViewModel viewModel);
}
