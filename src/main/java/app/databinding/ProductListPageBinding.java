/*
 * Abstract data binding base for the product list page. It holds the root layout, the recycler
 * view and three nested bindings for the search bar, header and footer, plus a
 * ProductListPageViewModel field that the constructor does not set; subclasses implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageViewModel;

public abstract class ProductListPageBinding extends ViewDataBinding {
  @NonNull
  public final SearchBarBinding includedBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoButtonsTextBinding headerBinding;

  @NonNull
  public final FilterSortBinding footerBinding;

  /**
   * The constructor leaves this null.
   */
  public ProductListPageViewModel mViewModel;

  public ProductListPageBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final SearchBarBinding includedBinding,
      final ConstraintLayout rootLayout, final RecyclerView recyclerView,
      final TwoButtonsTextBinding headerBinding, final FilterSortBinding footerBinding) {
    // Passes the component, root and local field count to ViewDataBinding before storing the child
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  public abstract void setViewModel(final ProductListPageViewModel viewModel);
}
