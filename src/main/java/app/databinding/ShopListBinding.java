/*
 * Abstract data-binding base for the shop list screen. It stores the recycler and info text given
 * to its constructor and declares setViewModel, which takes a nullable ShopViewModel, for
 * subclasses to implement. mViewModel is the public field for the current model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.shop.ShopViewModel;

public abstract class ShopListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView infoText;

  public ShopViewModel mViewModel;

  public ShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.infoText = infoText;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);
}
