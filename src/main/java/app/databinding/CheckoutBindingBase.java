/*
 * Abstract data-binding base for a checkout screen layout that holds its title, icon, toolbar and
 * loading view, plus a CheckoutFlagsViewModel variable that subclasses bind through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.CheckoutFlagsViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class CheckoutBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final TextView title;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LoadingView loadingView;
  // variables
  public CheckoutFlagsViewModel viewModel;

  /**
   * The navigation host container is accepted alongside the other views, but only the title, icon,
   * toolbar and loading view are kept as fields.
   */
  public CheckoutBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, FragmentContainerView checkoutNavhostFragment,
      TextView title, ImageView icon, Toolbar toolbar, LoadingView loadingView) {
    super(bindingComponent, root, localFieldCount);
    this.title = title;
    this.icon = icon;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
  }

  /**
   * Declared abstract so each concrete binding decides how the model is stored and rebound; the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable CheckoutFlagsViewModel viewModel);
}
