/*
 * Abstract data-binding holder that exposes a LoadingView and a PaymentViewModel slot; a concrete
 * subclass implements setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import uk.co.ralvavio.nbrownapp.screens.makeAPayment.PaymentViewModel;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public abstract class MakeAPaymentBinding extends ViewDataBinding {
  /**
   * Public and not final; nothing in this class assigns it, so it stays null until a subclass sets
   * it.
   */
  public PaymentViewModel viewModel;

  @NonNull
  public final LoadingView loadingView;

  public MakeAPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentHost, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
