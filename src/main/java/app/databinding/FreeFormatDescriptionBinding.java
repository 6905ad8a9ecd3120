/*
 * Inflates a one-view item layout whose root is itself the description text view, and wraps it as
 * a view binding for a RecyclerView row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

import androidx.viewbinding.ViewBinding;

public final class FreeFormatDescriptionBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView description;

  private FreeFormatDescriptionBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeFormatDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    final int layout_item_free_format_description =
        LayoutResources.item_free_format_description;
    // The RecyclerView parent supplies layout parameters, while attachToRoot false leaves adding
    // the view to the RecyclerView itself.
    View root = inflater.inflate(layout_item_free_format_description, parent, false);

    final String nullMissingId = "rootView";
    if (root == null) {
      throw new NullPointerException(nullMissingId);
    }

    final var viewRoot = (AppCompatTextView) root;
    // The root is passed twice, so rootView and description refer to the same AppCompatTextView.
    return new FreeFormatDescriptionBinding(viewRoot, viewRoot);
  }
}
