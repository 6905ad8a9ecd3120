/*
 * View binding for the checkout order date and total row. inflate builds the row's view tree and
 * looks up its four required child views by id. It returns a binding holding the root and the two
 * subtext views, or throws if any required view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class OrderDateDetailsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderDateSubtext;

  @NonNull
  public final AppCompatTextView orderTotalSubtext;

  private OrderDateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderDateSubtext, @NonNull AppCompatTextView orderDateTitle,
      @NonNull AppCompatTextView orderTotalSubtext, @NonNull AppCompatTextView orderTotalTitle) {
    this.rootView = rootView;
    this.orderDateSubtext = orderDateSubtext;
    this.orderTotalSubtext = orderTotalSubtext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
      // The parent supplies layout params only. With attachToRoot false, the caller adds the
      // returned view itself.
      View root = inflater.inflate(LayoutResources.item_checkout_order_date_details, parent, false);
      // id always holds the last id looked up, so on failure it names the first missing view.
      // Example: if the date subtext and title are found but tv_order_total_subtext is not, the
      // exception reports that id's resource name.
      int id = ResourceIds.tv_order_date_subtext;
      AppCompatTextView orderDateSubtext = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (orderDateSubtext != null) {
        id = ResourceIds.tv_order_date_title;
        AppCompatTextView orderDateTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (orderDateTitle != null) {
          id = ResourceIds.tv_order_total_subtext;
          AppCompatTextView orderTotalSubtext = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (orderTotalSubtext != null) {
            id = ResourceIds.tv_order_total_title;
            AppCompatTextView orderTotalTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (orderTotalTitle != null) {
              // The cast assumes the layout's root is a ConstraintLayout; any other root type
              // throws ClassCastException.
              return new OrderDateDetailsBinding((ConstraintLayout) root, orderDateSubtext, orderDateTitle,
                  orderTotalSubtext, orderTotalTitle);
            }
          }
        }
      }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
