/*
 * Abstract data-binding holder for a product delivery panel, with a DeliveryViewModel slot. Its
 * views are an action button, a delivery layout, four option layouts, two title views, two detail
 * views and a checkbox. The constructor passes binding setup to ViewDataBinding and keeps these
 * views as final fields. The static inflate inflates the delivery layout, optionally attaches it,
 * and returns a subclass instance built on the new view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery.DeliveryViewModel;

public abstract class ProductDeliveryBinding extends ViewDataBinding {
  /**
   * Assigned 0 once in the static initializer below; being final, it cannot change afterwards.
   */
  public static final int DEFAULT_FLAGS;

  /**
   * Public and not assigned in this class; subclasses implement setDeliveryViewModel.
   */
  public DeliveryViewModel mDeliveryViewModel;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout deliveryLayout;

  @NonNull
  public final LinearLayoutCompat firstOptionLayout;

  @NonNull
  public final LinearLayoutCompat secondOptionLayout;

  @NonNull
  public final AppCompatTextView firstTitleView;

  @NonNull
  public final AppCompatTextView secondTitleView;

  @NonNull
  public final LinearLayoutCompat thirdOptionLayout;

  @NonNull
  public final LinearLayoutCompat fourthOptionLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView firstDetailView;

  @NonNull
  public final AppCompatTextView secondDetailView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ProductDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, androidx.constraintlayout.widget.ConstraintLayout deliveryLayout,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      LinearLayoutCompat firstOptionLayout, LinearLayoutCompat secondOptionLayout,
      AppCompatTextView firstTitleView, AppCompatTextView secondTitleView,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      LinearLayoutCompat thirdOptionLayout, NestedScrollView scrollView,
      LinearLayoutCompat fourthOptionLayout, androidx.appcompat.widget.AppCompatCheckBox checkBox,
      androidx.appcompat.widget.AppCompatTextView firstDetailView,
      androidx.appcompat.widget.AppCompatTextView secondDetailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.deliveryLayout = deliveryLayout;
    this.firstOptionLayout = firstOptionLayout;
    this.secondOptionLayout = secondOptionLayout;
    this.firstTitleView = firstTitleView;
    this.secondTitleView = secondTitleView;
    this.thirdOptionLayout = thirdOptionLayout;
    this.fourthOptionLayout = fourthOptionLayout;
    this.checkBox = checkBox;
    this.firstDetailView = firstDetailView;
    this.secondDetailView = secondDetailView;
  }

  public abstract void setDeliveryViewModel(@Nullable DeliveryViewModel deliveryViewModel);

  /**
   * root may be null only when attachToRoot is false; with attachToRoot true and a null root,
   * addView throws NullPointerException.
   */
  @NonNull
  public static ProductDeliveryBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // This always inflates with attachToRoot false, so inflate returns the new view itself rather
    // than root, and root only supplies layout params.
    View view = inflater.inflate(uk.co.ralvavio.nbrownapp.LayoutResources.fragment_delivery_pdp, root, false);
    // Attaching here, after inflation, reaches the same end state as inflating attached while
    // keeping view as the object to wrap.
    if (attachToRoot) root.addView(view);
    // The declared return type is ProductDeliveryBinding, so SubscriptionInfoBinding must extend
    // it; the binding component is passed as null.
    return new SubscriptionInfoBinding(null, view);
  }
}
