/*
 * View binding for a shop category card. inflate creates the card from its layout and requires a
 * gradient layer, an image and a text view under it. It exposes the card root together with the
 * image and the text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ShopCategoryBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView shopCategoryImage;

  @NonNull
  public final AppCompatTextView shopCategoryText;

  private ShopCategoryBinding(@NonNull CardView rootView, @NonNull View categoryGradientLayer,
      @NonNull AppCompatImageView shopCategoryImage,
      @NonNull AppCompatTextView shopCategoryText) {
    this.rootView = rootView;
    this.shopCategoryImage = shopCategoryImage;
    this.shopCategoryText = shopCategoryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
      // With attachToRoot false, the parent only supplies layout params and the caller adds the
      // card to the list.
      View root = inflater.inflate(LayoutResources.view_shop_category, parent, false);
      // i ends up holding the first id not found, so the exception names that view. With the image
      // missing, it reports shopCategoryImage's resource name.
      int i = ResourceIds.categoryGradientLayer;
      // The gradient layer is looked up as a plain View, so any view type satisfies this check.
      View categoryGradientLayer = androidx.viewbinding.ViewBindings.findChildViewById(root, i);
      if (categoryGradientLayer != null) {
        i = ResourceIds.shopCategoryImage;
        AppCompatImageView shopCategoryImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (shopCategoryImage != null) {
          i = ResourceIds.shopCategoryTV;
          AppCompatTextView shopCategoryText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
          if (shopCategoryText != null) {
            // The layout's root must be a CardView, or the cast throws ClassCastException.
            return new ShopCategoryBinding((CardView) root, categoryGradientLayer, shopCategoryImage,
                shopCategoryText);
          }
        }
      }
    String missingId = root.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
