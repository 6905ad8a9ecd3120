/*
 * View binding for a ConstraintLayout row inflated detached from a RecyclerView parent. inflate
 * treats the root as the content view and then requires the continue-shopping text child. If that
 * child is missing, it leaves the labelled block and throws a NullPointerException that names the
 * id.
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

public final class ContinueShoppingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  private ContinueShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatTextView continueShoppingText) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View root = inflater.inflate(LayoutResources.item_confirmation_continue_shopping, parent, false);

    // Leaves the block holding the id of the missing child view.
    int id;
    missingId: {
      // The root and the content view are one object, so this cast needs no lookup.
      ConstraintLayout contentView = (ConstraintLayout) root;

      id = ResourceIds.tv_continue_shopping_text;
      // findChildViewById searches the root's descendants, and a null result means the inflated
      // layout has no view with this id.
      AppCompatTextView continueShoppingText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (continueShoppingText == null) {
        break missingId;
      }

      return new ContinueShoppingBinding((ConstraintLayout) root, contentView,
          continueShoppingText);
    }
    // Reached only through the break, with id still holding the missing child's id;
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
