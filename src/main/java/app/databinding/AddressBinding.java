/*
 * Base data binding for a layout with a toolbar and a loading view, driven by an AddressViewModel.
 * Subclasses supply setViewModel; this class only fixes the two view references at construction
 * and exposes the model field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import uk.co.ralvavio.nbrownapp.screens.address.viewModel.AddressViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class AddressBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Public and never assigned in this class, so it starts as null and readers must allow for that.
   */
  public AddressViewModel mViewModel;

  public AddressBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FragmentContainerView detailsFragmentContainer,
      @NonNull Toolbar toolbar, @NonNull LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.loadingView = loadingView;
  }

  /**
   * The parameter is nullable, so an implementation must cope with the model being cleared as well
   * as set.
   */
  public abstract void setViewModel(@Nullable AddressViewModel viewModel);
}
