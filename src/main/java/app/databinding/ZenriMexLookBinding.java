/*
 * Inflates a look picture into a given parent and exposes its main image view. Unlike the other
 * bindings here, the layout is attached directly to the parent, and the parent becomes the binding
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ZenriMexLookBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView lookImage;

  private ZenriMexLookBinding(@NonNull View rootView, @NonNull ImageView lookImage) {
    this.root = rootView;
    this.lookImage = lookImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ZenriMexLookBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The explicit check gives a clear message when parent is null, since the layout is inflated
    // straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutResources.view_be_inspired_look_picture, parent);
    int id = ResourceIds.lookMainImage;
    // The search starts from parent because the inflated content is now among its children.
    ImageView lookImage = ViewBindings.findChildViewById(parent, id);
    if (lookImage == null) {
      String missingId = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ZenriMexLookBinding(parent, lookImage);
  }
}
