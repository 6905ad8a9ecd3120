/*
 * Inflates one option row with an icon and a title for a RecyclerView and exposes both views.
 * inflate checks for the image id first and then the title id. The first one missing is reported
 * by resource name in a NullPointerException, so only a complete row reaches the private
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;

public final class EditBagOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from inflate, after both lookups have succeeded.
   */
  private EditBagOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBagOptionBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // The row is not attached, because the RecyclerView adds it itself; the parent still provides
    // the layout parameters.
    View rootView = inflater.inflate(R.layout.item_edit_bag_option, parent, false);

    // Set before each lookup so that the error path names the last id tried; for example, it holds
    // tv_edit_bag_option_title when the image exists but the title does not.
    int id;
    missingId: {
      id = R.id.imgv_edit_bag_option_image;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_edit_bag_option_title;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new EditBagOptionBinding((ConstraintLayout) rootView, icon, title);
    }
    // Reached only through a break; getResourceName resolves the stored id to its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
