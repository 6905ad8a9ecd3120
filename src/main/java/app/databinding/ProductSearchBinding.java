/*
 * Abstract data-binding holder for the product search screen, keeping typed references to the back
 * and clear icons, empty-state text, recent-search list and view, the SearchView and the root.
 * Concrete subclasses implement setViewModel, and the public viewModel field holds the model for
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesView;
import uk.co.ralvavio.nbrownapp.screens.productSearch.SearchViewModel;

public abstract class ProductSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final RecentSearchesView recentSearches;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SearchView searchView;

  public SearchViewModel viewModel;

  /**
   * Views are matched by position; several are ConstraintLayout or AppCompatImageView, so the
   * argument order decides which view lands in each field.
   */
  public ProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, RecyclerView recentList, RecentSearchesView recentSearches,
      ConstraintLayout rootLayout, SearchView searchView, ConstraintLayout searchContainer,
      View divider, AppCompatImageView clearIcon, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.recentList = recentList;
    this.recentSearches = recentSearches;
    this.rootLayout = rootLayout;
    this.searchView = searchView;
    this.clearIcon = clearIcon;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
