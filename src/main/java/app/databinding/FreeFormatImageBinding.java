/*
 * View binding for a free-format image row whose whole layout is one AppCompatImageView; inflate
 * creates it detached for a RecyclerView and exposes that view under both field names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class FreeFormatImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private FreeFormatImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeFormatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // Passing the parent with attachToRoot false gives the row the right layout params while
    // leaving attachment to the RecyclerView.
    View root = inflater.inflate(LayoutResources.item_free_format_image, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // Both fields end up referencing this one view.
    AppCompatImageView imageView = (AppCompatImageView) root;

    return new FreeFormatImageBinding((AppCompatImageView) root, imageView);
  }
}
