/*
 * Wraps an already inflated unlimited-delivery view, giving typed access to its logo, info image,
 * remove button and two text views. bind treats the passed view itself as the content layout. It
 * then looks up five children in order inside a labelled block and breaks out at the first missing
 * one so the error can name it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class UnlimitedDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView deliveryInfoImage;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtextText;

  /**
   * contentLayout and root refer to the same view, because bind passes the root for both.
   */
  private UnlimitedDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull ImageView deliveryInfoImage, @NonNull TextView removeButton,
      @NonNull TextView textView, @NonNull TextView textViewSubtext) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.deliveryInfoImage = deliveryInfoImage;
    this.removeButton = removeButton;
    this.titleText = textView;
    this.subtextText = textViewSubtext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UnlimitedDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the content layout, so this cast needs no lookup and fails with
      // ClassCastException only if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.iv_app_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.iv_unlimited_delivery_info;
      ImageView deliveryInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoImage == null) {
        break missingId;
      }

      id = ResourceIds.layout_unlimited_delivery_remove_button;
      TextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The title text is found through the textView id and stored as titleText.
      id = ResourceIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.textView_subtext;
      TextView textViewSubtext = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtext == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new UnlimitedDeliveryBinding((ConstraintLayout) rootView, contentLayout, logoImage,
          deliveryInfoImage, removeButton, textView, textViewSubtext);
    }
    // id still holds the lookup that failed; for example, a missing subtext view reports
    // textView_subtext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
