/*
 * View binding for a loyalty image layout made of one AppCompatImageView, inflated without
 * attaching so that a RecyclerView can place it; the root and imageView fields share that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class LoyaltyImageViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private LoyaltyImageViewBinding(@NonNull AppCompatImageView rootView,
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
  public static LoyaltyImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    View root = inflater.inflate(LayoutResources.loyalty_image_view, parent, false);
    // The null check runs before the cast, so a null inflate result reports rootView instead of
    // failing later.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // A cast stands in for a child lookup because the image is the root; a root of any other type
    // throws ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) root;

    return new LoyaltyImageViewBinding((AppCompatImageView) root, imageView);
  }
}
