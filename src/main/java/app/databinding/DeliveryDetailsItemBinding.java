/*
 * Inflates a delivery details row into a RecyclerView parent and resolves three views by id: its
 * change button, content text and title text. A labelled block tries each lookup in turn. The
 * first view that is missing breaks out while id still holds that view's id, and the id is turned
 * into a resource name for the exception. A binding is built only when all three views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryDetailsItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayoutCompat changeButton;

  public final AppCompatTextView contentView;

  public final AppCompatTextView titleView;

  private DeliveryDetailsItemBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat changeButton, @NonNull AppCompatTextView contentView,
      @NonNull AppCompatTextView titleView) {
    this.root = root;
    this.changeButton = changeButton;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false: the RecyclerView parent supplies layout params, and the row is
    // returned unattached.
    View root = inflater.inflate(LayoutResources.item_change_delivery_details, parent, false);
    int id;
    // id is assigned before every lookup, so a break always names the view that failed. For
    // example, a missing tv_content reports tv_content, not btn_change.
    missingId: {
      id = ResourceIds.btn_change;
      LinearLayoutCompat changeButton = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (changeButton == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (contentView == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a ConstraintLayout. Any other type
      // throws ClassCastException.
      return new DeliveryDetailsItemBinding((ConstraintLayout) root, changeButton, contentView,
          titleView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
