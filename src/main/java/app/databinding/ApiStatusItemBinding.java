/*
 * Inflates one list row and looks up the single switch it requires, failing at once if the layout
 * lacks it. Callers can get instances only through inflate(), because the constructor is private.
 * After that, the root and the switch are public fields, and getRoot() returns the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.ViewGroup;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApiStatusItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final SwitchCompat apiStatusSwitch;

  private ApiStatusItemBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat apiStatusSwitch) {
    this.root = root;
    this.apiStatusSwitch = apiStatusSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ApiStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the row takes the parent's layout params but is returned
    // unattached for the caller to add.
    View root = inflater.inflate(LayoutResources.item_test_util_drop_down_child_api, parent, false);
    int id = ResourceIds.sw_api_status;
    SwitchCompat apiStatusSwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
    if (apiStatusSwitch == null) {
      // The message uses the resource name, not the raw integer, so the exception text says which
      // view was missing.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ApiStatusItemBinding((ConstraintLayout) root, apiStatusSwitch);
  }
}
