/*
 * Binds the product list page's views: the search bar and filter bar includes are wrapped in
 * bindings of their own, and the promo banner gets a binding too. The layout binds no expressions,
 * so the dirty flag only records whether a rebind is owed, and executeBindings just clears it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.plp.ProductListPageViewModel;

/**
 * Binding of fragment_product_list_page. The layout binds no expressions, so the view model is only
 * stored.
 */
public class ProductListPageBindingImpl extends ProductListPageBinding {
  /**
   * -1 has every bit set, so the binding is pending until the constructor's invalidateAll sets it
   * to 1 and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ProductListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The search and filter bindings are bound on the parents of tv_search_term and
    // btn_filter_page, so each id must sit directly in its include's root. The root itself is cast
    // to ConstraintLayout.
    super(bindingComponent, root, 0, SearchBarBinding.bind((View) root.findViewById(R.id.tv_search_term).getParent()),
        (ConstraintLayout) root, root.findViewById(R.id.recycler_products),
        new SinglePromoBinding(bindingComponent, root.findViewById(R.id.sticky_promo_banner)),
        FilterSortBinding.bind((View) root.findViewById(R.id.btn_filter_page).getParent()));
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @NonNull
  public static ProductListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates detached and adds the view only afterwards; with attachToRoot true, root must be
    // non-null.
    View view = inflater.inflate(R.layout.fragment_product_list_page, root, false);
    if (attachToRoot) root.addView(view);
    return new ProductListPageBindingImpl(null, view);
  }

  @Override
  public void setViewModel(@Nullable ProductListPageViewModel viewModel) {
    // Stored only, with no rebind. setVariable refuses every variable, so this method is the only
    // way to set the view model.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
