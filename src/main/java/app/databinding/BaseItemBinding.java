/*
 * Abstract data-binding base for an item layout that exposes only its root ConstraintLayout.
 * Subclasses pass their views through this constructor and hand the binding component, root view
 * and count of observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ConstraintLayout rootLayout, LinearLayoutCompat contentLayout,
                         DeliveryUnlimitedBinding deliveryPromoInfoView, RecyclerView itemsList,
                         AppCompatTextView deliveryInfoText, View deliveryInfoSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
