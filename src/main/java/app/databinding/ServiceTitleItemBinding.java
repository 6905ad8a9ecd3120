/*
 * Inflates one service title row and fetches the title text it requires. If the layout lacks that
 * view, it throws a NullPointerException naming the id. Only inflate() creates instances, and
 * getRoot() returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceTitleItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView titleView;

  private ServiceTitleItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleView) {
    this.root = root;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ServiceTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The row is inflated with the parent's layout params but left unattached for the caller to
    // add.
    View root = inflater.inflate(LayoutResources.item_test_util_drop_down_child_service, parent, false);
    int id = ResourceIds.tv_service_title;
    TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
    if (titleView == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the title was found. The root cast throws ClassCastException if the
    // layout's top element is not a ConstraintLayout.
    return new ServiceTitleItemBinding((ConstraintLayout) root, titleView);
  }
}
