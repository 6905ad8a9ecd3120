/*
 * Inflates a one-text-view list item for a RecyclerView and returns a binding that holds the root
 * and its quantity text view, or throws if the text view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class BagQuantityOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bagQuantityText;

  private BagQuantityOptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView bagQuantityText) {
    this.rootView = rootView;
    this.bagQuantityText = bagQuantityText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static BagQuantityOptionBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    // attachToRoot is false, so the returned view is not added to parent; parent only supplies
    // layout parameters.
    final View root = inflater.inflate(LayoutResources.item_bag_quantity_option, parent, false);

    final int missingId;
    // findChildViewById returns null when no descendant has tv_bag_quantity; the root is cast to
    // ConstraintLayout only after the lookup succeeds.
    final AppCompatTextView bagQuantityText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_bag_quantity);
    if (bagQuantityText == null) {
      missingId = ResourceIds.tv_bag_quantity;
    } else {
      return new BagQuantityOptionBinding((ConstraintLayout) root, bagQuantityText);
    }

    // getResourceName gives the full package:type/entry name, so the exception names the missing
    // view rather than a bare integer.
    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
