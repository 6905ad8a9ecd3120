/*
 * Abstract data-binding base for the main activity screen. It holds the toolbar, bottom
 * navigation, loading view, logo, coordinator container and an included ErrorStateBinding, plus a
 * bindable MainViewModel that subclasses apply through setViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import uk.co.ralvavio.nbrownapp.screens.main.MainViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ErrorStateBinding appBarContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout clMainContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LoadingView lvMainActivity;

  /**
   * Not assigned in this class, so it stays null until something sets it.
   */
  @Bindable
  public MainViewModel viewModel;

  @NonNull
  public final Toolbar vToolbar;

  /**
   * Arguments are positional and their order differs from the field order. Swapping two of the
   * same type, such as logo and imgvToolbarLogo, compiles but binds the wrong view.
   */
  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clMainContainer, ErrorStateBinding appBarContent,
      AppCompatImageView logo, FragmentContainerView navHost,
      BottomNavigationView bottomNavigation, AppCompatImageView imgvToolbarLogo,
      Toolbar vToolbar, LoadingView lvMainActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainContainer = clMainContainer;
    this.appBarContent = appBarContent;
    this.logo = logo;
    this.bottomNavigation = bottomNavigation;
    this.vToolbar = vToolbar;
    this.lvMainActivity = lvMainActivity;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
