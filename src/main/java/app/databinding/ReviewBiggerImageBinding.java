/*
 * Inflates the enlarged review image item for a RecyclerView and exposes its ConstraintLayout root
 * and its one required ImageView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class ReviewBiggerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reviewImage;

  private ReviewBiggerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reviewImage) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBiggerImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    final View view = inflater.inflate(R.layout.item_pdp_review_bigger_image, parent, false);
    int id = R.id.iv_review_image;
    ImageView reviewImage = (ImageView) ViewBindings.findChildViewById(view, id);
    // With a single required child, one check is enough: when the image is missing, the resource
    // name of iv_review_image goes into the NullPointerException message.
    if (reviewImage == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ReviewBiggerImageBinding((ConstraintLayout) view, reviewImage);
  }
}
