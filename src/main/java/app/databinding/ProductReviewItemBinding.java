/*
 * Inflates one product review row into a RecyclerView parent. It resolves the star rating view,
 * review text, review title and date text. Lookups run in a fixed order inside a labelled block.
 * The first one that returns null breaks out with id still set to that view's id. The code after
 * the block then turns that id into a resource name for a NullPointerException. When all four
 * views are found, the root is cast to ConstraintLayout and each view is stored as a public field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductReviewItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final PercentBlackStarRatingViewNoStarSpacing ratingView;

  public final AppCompatTextView reviewView;

  public final AppCompatTextView reviewTitleView;

  public final AppCompatTextView dateView;

  private ProductReviewItemBinding(@NonNull ConstraintLayout root,
      @NonNull PercentBlackStarRatingViewNoStarSpacing ratingView,
      @NonNull AppCompatTextView reviewView, @NonNull AppCompatTextView reviewTitleView,
      @NonNull AppCompatTextView dateView) {
    this.root = root;
    this.ratingView = ratingView;
    this.reviewView = reviewView;
    this.reviewTitleView = reviewTitleView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false, so the parent only supplies layout params and the row is returned
    // unattached.
    View root = inflater.inflate(LayoutResources.item_product_review, parent, false);
    int id;
    missingId: {
      // Example: if review_review is absent, id already equals review_review when the break runs,
      // so the message names it rather than black_star_rating.
      id = ResourceIds.black_star_rating;
      PercentBlackStarRatingViewNoStarSpacing ratingView =
          (PercentBlackStarRatingViewNoStarSpacing) ViewBindings.findChildViewById(root, id);
      if (ratingView == null) {
        break missingId;
      }

      id = ResourceIds.review_review;
      AppCompatTextView reviewView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (reviewView == null) {
        break missingId;
      }

      id = ResourceIds.review_title;
      AppCompatTextView reviewTitleView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (reviewTitleView == null) {
        break missingId;
      }

      id = ResourceIds.tv_review_date;
      AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (dateView == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned a view. A view of the wrong type
      // would already have thrown ClassCastException at its own cast.
      return new ProductReviewItemBinding((ConstraintLayout) root, ratingView, reviewView,
          reviewTitleView, dateView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
