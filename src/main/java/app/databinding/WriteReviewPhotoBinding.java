/*
 * Inflates a photo tile for a RecyclerView that needs a close button, an add-photo card and an
 * image view. inflate checks the three ids in that order. The first one missing breaks out of the
 * labelled block and is reported by resource name; otherwise the root and the close button are
 * kept on the new binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import uk.co.ralvavio.nbrownapp.R;

public final class WriteReviewPhotoBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Private; inflate calls it only after every lookup has succeeded.
   */
  private WriteReviewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull MaterialCardView cvAddPhoto,
      @NonNull ImageView ivReviewImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // The tile is not attached, because the RecyclerView adds it itself; the parent only supplies
    // layout parameters.
    View rootView = inflater.inflate(R.layout.item_write_review_photo, parent, false);

    // Holds the id of the lookup in progress, so after a break it names the missing view; for
    // example, it holds iv_review_image if only the image view is absent.
    int id;
    missingId: {
      id = R.id.bottomsheet_close_button;
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cv_add_photo;
      MaterialCardView cvAddPhoto = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_review_image;
      ImageView ivReviewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new WriteReviewPhotoBinding((ConstraintLayout) rootView, closeButton, cvAddPhoto,
          ivReviewImage);
    }
    // getResourceName turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
