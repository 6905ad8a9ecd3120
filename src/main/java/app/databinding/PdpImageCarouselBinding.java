/*
 * Inflates one image item for a RecyclerView and requires the image view with id imgv_pdp_image
 * inside it. It returns a binding that holds the root layout and that image as carouselImage, or
 * throws a NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class PdpImageCarouselBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView carouselImage;

  private PdpImageCarouselBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView imgvPdpImage) {
    this.rootView = rootView;
    this.carouselImage = imgvPdpImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PdpImageCarouselBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    // attachToRoot is false, so the item is returned unattached; parent only supplies layout
    // parameters.
    final View root = inflater.inflate(LayoutResources.item_pdp_image_carousel, parent, false);

    final int missingId;
    final AppCompatImageView carouselImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.imgv_pdp_image);
    if (carouselImage == null) {
      missingId = ResourceIds.imgv_pdp_image;
    } else {
      // The root is cast to ConstraintLayout only after the image lookup succeeds, so a missing
      // image fails with the NullPointerException below, not a cast error.
      return new PdpImageCarouselBinding((ConstraintLayout) root, carouselImage);
    }

    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
