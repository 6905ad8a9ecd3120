/*
 * Abstract data-binding base for an order layout. It keeps a submit button, four included section
 * bindings, two containers and two text views, plus quantity, loader and error variables set
 * through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatButton submitButton;
  @NonNull
  public final ProductReviewOverallBinding addressSection;
  @NonNull
  public final ReviewQualityValueBinding deliveryOption;
  @NonNull
  public final ReviewFitBinding voucherSection;
  @NonNull
  public final ShippingListBinding giftCardSection;
  @NonNull
  public final LinearLayout itemsContainer;
  @NonNull
  public final LinearLayout totalsContainer;
  @NonNull
  public final TextView totalText;
  @NonNull
  public final TextView countText;
  // variables
  public Integer quantity;
  public Boolean showLoader;
  public Boolean showError;

  /**
   * Parameter names differ from field names: customerSection becomes addressSection,
   * deliverySection becomes deliveryOption, fitSection becomes voucherSection, shippingSection
   * becomes giftCardSection and itemsCount becomes countText. Match arguments by position and
   * type, not by name.
   */
  public OrderItemBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, AppCompatButton submitButton,
      ProductReviewOverallBinding customerSection, ReviewQualityValueBinding deliverySection,
      ReviewFitBinding fitSection, ShippingListBinding shippingSection, LinearLayout itemsContainer,
      LinearLayout totalsContainer, TextView totalText, TextView itemsCount) {
    super(bindingComponent, root, localFieldCount);
    this.submitButton = submitButton;
    this.addressSection = customerSection;
    this.deliveryOption = deliverySection;
    this.voucherSection = fitSection;
    this.giftCardSection = shippingSection;
    this.itemsContainer = itemsContainer;
    this.totalsContainer = totalsContainer;
    this.totalText = totalText;
    this.countText = itemsCount;
  }

  /**
   * The three setters take boxed values so null can be passed; their effect on the views is
   * defined by the concrete subclass.
   */
  public abstract void setQuantity(@Nullable Integer quantity);

  public abstract void setShowLoader(@Nullable Boolean showLoader);

  public abstract void setShowError(@Nullable Boolean showError);
}
