/*
 * Declares the abstract base for a data-bound layout with one RecyclerView, leaving bindData for
 * subclasses to implement; CLASS_INIT is fixed at 0 by a static block.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int CLASS_INIT;

  public final RecyclerView recyclerView;

  static {
    CLASS_INIT = 0;
  }

  public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void bindData();

}
