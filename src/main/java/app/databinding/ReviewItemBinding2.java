/*
 * View binding for a review item that wraps an existing view instead of inflating one. bind looks
 * up six required child views under the given root and returns a binding holding them and the
 * root. It throws a NullPointerException naming the first required view it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;

public final class ReviewItemBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PercentBlackStarRatingViewNoStarSpacing blackStarRating;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView nicknameAndDateText;

  @NonNull
  public final AppCompatTextView verifiedBuyerText;

  @NonNull
  public final AppCompatTextView reviewText;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null.
   */
  private ReviewItemBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull PercentBlackStarRatingViewNoStarSpacing blackStarRating,
      @NonNull RecyclerView imagesRecycler,
      @NonNull AppCompatTextView reviewText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView nicknameAndDateText,
      @NonNull AppCompatTextView verifiedBuyerText) {
    this.rootView = rootView;
    this.blackStarRating = blackStarRating;
    this.imagesRecycler = imagesRecycler;
    this.titleText = titleText;
    this.nicknameAndDateText = nicknameAndDateText;
    this.verifiedBuyerText = verifiedBuyerText;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemBinding2 bind(@NonNull View rootView) {
    // i tracks the id being looked up, and when a check fails it still holds that id for the error
    // message. Example: if review_review is absent, the star rating and image list are found first
    // and the exception names review_review.
    int i = ResourceIds.black_star_rating;
    // findChildViewById searches only below rootView, so an id on the root itself is not matched.
    PercentBlackStarRatingViewNoStarSpacing blackStarRating =
        (PercentBlackStarRatingViewNoStarSpacing) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
    if (blackStarRating != null) {
      i = ResourceIds.recycler_review_images;
      RecyclerView imagesRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (imagesRecycler != null) {
        i = ResourceIds.review_review;
        AppCompatTextView reviewText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (reviewText != null) {
          i = ResourceIds.review_title;
          AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
          if (titleText != null) {
            i = ResourceIds.tv_nickname_and_review_date;
            AppCompatTextView nicknameAndDateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (nicknameAndDateText != null) {
              i = ResourceIds.tv_verified_buyer;
              AppCompatTextView verifiedBuyerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
              if (verifiedBuyerText != null) {
                // The cast requires rootView to be a LinearLayoutCompat; any other type throws
                // ClassCastException after all lookups pass.
                return new ReviewItemBinding2((LinearLayoutCompat) rootView, blackStarRating, imagesRecycler,
                        reviewText, titleText, nicknameAndDateText, verifiedBuyerText);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
