/*
 * View binding for a header image row whose layout is a single AppCompatImageView, inflated
 * against a RecyclerView parent without being attached; rootView and imageView are the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class FreeFormatHeaderImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private FreeFormatHeaderImageBinding(@NonNull AppCompatImageView rootView,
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
  public static FreeFormatHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View root = inflater.inflate(LayoutResources.item_free_format_header_image, parent, false);
    // A null inflate result fails here with the message rootView, before the casts below can run.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The image view is the root itself, so a cast replaces any child lookup; a root of any other
    // type throws ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) root;

    return new FreeFormatHeaderImageBinding((AppCompatImageView) root, imageView);
  }
}
