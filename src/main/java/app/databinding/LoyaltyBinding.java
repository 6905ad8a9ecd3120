/*
 * Abstract data binding base for a loyalty landing layout. It keeps a button, title and subtitle
 * texts, a content layout, a recycler view, and empty and footer texts, plus one view model
 * variable. The subclass implements setViewModel. getViewModel reads mViewModel back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.screens.loyalty.LoyaltyLandingViewModel;

public abstract class LoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * This field is public and non-final. It holds whatever was last written to it and is null until
   * something assigns it.
   */
  public LoyaltyLandingViewModel mViewModel;

  /**
   * The views are assigned right after super returns, so subclass code that runs afterwards sees
   * them set.
   */
  public LoyaltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatTextView titleView, AppCompatTextView subtitleView,
      LinearLayoutCompat loadingView, ConstraintLayout contentLayout, RecyclerView recyclerView,
      AppCompatTextView emptyView, AppCompatTextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.footerView = footerView;
  }

  @Nullable
  public LoyaltyLandingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoyaltyLandingViewModel viewModel);
}
