/*
 * Abstract data-binding holder for a screen with three buttons, a product carousel, a scroll view,
 * a content layout and a title view, plus a slot for a BagViewModel. The constructor passes the
 * binding component, root view and observed-field count up to ViewDataBinding and keeps the view
 * references as final fields, so they stay fixed for the life of the binding. A concrete subclass
 * supplies setBagViewModel and the binding logic that pushes the model into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView;

public abstract class BagWishlistBinding extends ViewDataBinding {
  /**
   * Nothing in this class assigns it, so it stays null until a subclass sets it.
   */
  public BagViewModel mBagViewModel;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final ProductCarouselView productCarousel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  public BagWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton,
      ProductCarouselView productCarousel, NestedScrollView scrollView,
      LinearLayout contentLayout, AppCompatImageView imageView, AppCompatImageView wishlistBagEmptyImage,
      AppCompatTextView wishlistBagEmptyText, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.productCarousel = productCarousel;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  public abstract void setBagViewModel(@Nullable BagViewModel bagViewModel);
}
