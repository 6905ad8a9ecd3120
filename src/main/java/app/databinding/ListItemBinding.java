/*
 * Abstract data-binding base for a list layout that holds a RecyclerView and an included
 * empty-wishlist binding. Subclasses supply both views and implement bindViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final EmptyWishlistBinding innerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyWishlistBinding innerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.innerBinding = innerBinding;
  }

  public abstract void bindViewModel();
}
