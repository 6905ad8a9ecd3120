/*
 * View binding for an error box layout whose root is a LinearLayoutCompat holding one required
 * button. inflate looks the button up by id and either builds the binding or throws a
 * NullPointerException that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ErrorBoxContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton errorMessageButton;

  private ErrorBoxContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton errorMessageButton) {
    this.rootView = rootView;
    this.errorMessageButton = errorMessageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBoxContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add it somewhere.
    View root = inflater.inflate(LayoutResources.view_error_box_content, null, false);

    // Leaves the block holding the id of the missing child view.
    int id;
    missingId: {
      id = ResourceIds.btn_error_message;
      AppCompatButton errorMessageButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (errorMessageButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before
      // any mismatch in the root's type.
      return new ErrorBoxContentBinding((LinearLayoutCompat) root, errorMessageButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
