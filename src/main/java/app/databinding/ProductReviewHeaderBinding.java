/*
 * Inflates the review list header into a RecyclerView parent. It requires a filter view, a
 * horizontal scroller and an included ratings layout. The included layout is found as a plain View
 * and wrapped with ProductReviewBinding.bind. The root LinearLayoutCompat serves as both the
 * binding root and the reviews header. root and filterView are the fields this class keeps.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.filter.ReviewFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductReviewHeaderBinding implements ViewBinding {
  public final LinearLayoutCompat root;

  public final ReviewFilterView filterView;

  private ProductReviewHeaderBinding(@NonNull LinearLayoutCompat root,
      @NonNull ReviewFilterView filterView, @NonNull HorizontalScrollView headerScroller,
      @NonNull ProductReviewBinding layoutReviewRatingsWithBars,
      @NonNull LinearLayoutCompat reviewsHeader) {
    this.root = root;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ProductReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    View root = inflater.inflate(LayoutResources.item_product_review_header, parent, false);
    int id;
    // Each id is set before its lookup, so the exception after the block names the first missing
    // view.
    missingId: {
      id = ResourceIds.filter_header_view;
      ReviewFilterView filterView = (ReviewFilterView) ViewBindings.findChildViewById(root, id);
      if (filterView == null) {
        break missingId;
      }

      id = ResourceIds.header_scroller;
      HorizontalScrollView headerScroller = (HorizontalScrollView) ViewBindings.findChildViewById(root, id);
      if (headerScroller == null) {
        break missingId;
      }

      id = ResourceIds.layout_review_ratings_with_bars;
      // The included layout is looked up as a plain View, and its typed views come from the nested
      // binding rather than from a cast here.
      View layoutReviewRatingsWithBars = ViewBindings.findChildViewById(root, id);
      if (layoutReviewRatingsWithBars == null) {
        break missingId;
      }
      ProductReviewBinding binding_layoutReviewRatingsWithBars = ProductReviewBinding.bind(layoutReviewRatingsWithBars);

      // The header is the root itself, so this step cannot hit a missing id. It can fail only on
      // the cast, if the root is of another type.
      LinearLayoutCompat reviewsHeader = (LinearLayoutCompat) root;

      return new ProductReviewHeaderBinding(reviewsHeader, filterView, headerScroller, binding_layoutReviewRatingsWithBars, reviewsHeader);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
