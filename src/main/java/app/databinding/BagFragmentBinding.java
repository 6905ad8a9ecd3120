/*
 * Declares the abstract data-binding base for the bag screen layout. It holds final references to
 * the screen's views and included sub-bindings, plus one mutable view-model slot. A concrete
 * subclass calls this constructor with views it has already located, and implements setViewModel.
 * Callers read the public fields directly to wire listeners and adapters onto the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagViewModel;

public abstract class BagFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BagWishlistBinding bagWishlist;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyBagLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ReviewFormBinding reviewForm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TwoButtonsTextBinding twoButtons;

  /**
   * Neither final nor annotated, so it stays null until a model is supplied and any reader must
   * handle null.
   */
  public BagViewModel viewModel;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final AppCompatButton helpButton;

  @NonNull
  public final AppCompatButton retryButton;

  public BagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorText, AppCompatTextView titleText, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,  TwoButtonsTextBinding twoButtons,
      AppCompatButton checkoutButton, ReviewFormBinding reviewForm, LinearLayout emptyBagLayout,
      ConstraintLayout contentLayout, LinearLayout footerLayout, RelativeLayout progressLayout,
      BagWishlistBinding bagWishlist, AppCompatTextView totalPriceText, AppCompatButton helpButton,
      AppCompatButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.twoButtons = twoButtons;
    this.checkoutButton = checkoutButton;
    this.reviewForm = reviewForm;
    this.emptyBagLayout = emptyBagLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progressLayout = progressLayout;
    this.bagWishlist = bagWishlist;
    this.totalPriceText = totalPriceText;
    this.helpButton = helpButton;
    this.retryButton = retryButton;
  }

  /**
   * Takes null, so an implementation must also cope with the model being cleared.
   */
  public abstract void setViewModel(@Nullable BagViewModel viewModel);
}
