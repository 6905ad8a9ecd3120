/*
 * Inflates the delivery-info promo row for a RecyclerView and exposes its root, icon and promo
 * text. inflate looks up the icon and then the text, builds the binding only when both exist, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class DeliveryInfoPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView promoText;

  private DeliveryInfoPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull AppCompatTextView promoText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoPromoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
    // still used for layout params.
    final View view = inflater.inflate(R.layout.item_delivery_info_promo, parent, false);
    int id = R.id.iv_icon;
    ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iconView != null) {
      id = R.id.tv_promo_text;
      AppCompatTextView promoText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (promoText != null) {
        // Assumes the layout root is a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        return new DeliveryInfoPromoBinding((ConstraintLayout) view, iconView, promoText);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
