package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentGoldStarRatingView;

/**
 * Typed references to the product tile's views. Each one is found once at creation, so callers
 * skip repeated lookups.
 */
public final class ProductTileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnWishlistToggle;

  @NonNull
  public final AppCompatImageView plpMainImage;

  @NonNull
  public final AppCompatTextView plpMoreColoursAvailable;

  @NonNull
  public final AppCompatTextView plpPrice;

  @NonNull
  public final AppCompatTextView plpPriceSaving;

  @NonNull
  public final CardView plpPriceSavingContainer;

  @NonNull
  public final PercentGoldStarRatingView plpStarRating;

  @NonNull
  public final TextView plpStarRatingCount;

  @NonNull
  public final PercentBlackStarRatingViewNoStarSpacing plpStarRatingNew;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvWasPrice;

  /**
   * Takes every looked-up view, including plp_prices and rl_plp_product_info, but keeps fields
   * only for the ones callers reach through this binding.
   */
  private ProductTileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnWishlistToggle, @NonNull AppCompatImageView plpMainImage,
      @NonNull AppCompatTextView plpMoreColoursAvailable, @NonNull AppCompatTextView plpPrice,
      @NonNull AppCompatTextView plpPriceSaving, @NonNull CardView plpPriceSavingContainer,
      @NonNull LinearLayoutCompat plpPrices, @NonNull PercentGoldStarRatingView plpStarRating,
      @NonNull TextView plpStarRatingCount,
      @NonNull PercentBlackStarRatingViewNoStarSpacing plpStarRatingNew,
      @NonNull RelativeLayout rlPlpProductInfo, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvWasPrice) {
    this.rootView = rootView;
    this.btnWishlistToggle = btnWishlistToggle;
    this.plpMainImage = plpMainImage;
    this.plpMoreColoursAvailable = plpMoreColoursAvailable;
    this.plpPrice = plpPrice;
    this.plpPriceSaving = plpPriceSaving;
    this.plpPriceSavingContainer = plpPriceSavingContainer;
    this.plpStarRating = plpStarRating;
    this.plpStarRatingCount = plpStarRatingCount;
    this.plpStarRatingNew = plpStarRatingNew;
    this.tvProductName = tvProductName;
    this.tvWasPrice = tvWasPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the tile for a RecyclerView row. Passing parent resolves the root's layout_*
   * attributes against the list. attachToRoot false leaves adding the view to the RecyclerView,
   * which would fail if the view already had a parent.
   */
  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    View rootView = inflater.inflate(LayoutResources.item_product_tile, parent, false);
    // Holds the ID of the lookup in progress, so after a break it names the missing view.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Only a complete set of views
    // reaches the return.
    missingId: {
      id = ResourceIds.btn_wishlist_toggle;
      AppCompatImageView btnWishlistToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnWishlistToggle == null) {
        break missingId;
      }

      id = ResourceIds.plp_main_image;
      AppCompatImageView plpMainImage = ViewBindings.findChildViewById(rootView, id);
      if (plpMainImage == null) {
        break missingId;
      }

      id = ResourceIds.plp_more_colours_available;
      AppCompatTextView plpMoreColoursAvailable = ViewBindings.findChildViewById(rootView, id);
      if (plpMoreColoursAvailable == null) {
        break missingId;
      }

      id = ResourceIds.plp_price;
      AppCompatTextView plpPrice = ViewBindings.findChildViewById(rootView, id);
      if (plpPrice == null) {
        break missingId;
      }

      id = ResourceIds.plp_price_saving;
      AppCompatTextView plpPriceSaving = ViewBindings.findChildViewById(rootView, id);
      if (plpPriceSaving == null) {
        break missingId;
      }

      id = ResourceIds.plp_price_saving_container;
      CardView plpPriceSavingContainer = ViewBindings.findChildViewById(rootView, id);
      if (plpPriceSavingContainer == null) {
        break missingId;
      }

      // plp_prices is required like the others even though no field keeps it. A layout without it
      // throws.
      id = ResourceIds.plp_prices;
      LinearLayoutCompat plpPrices = ViewBindings.findChildViewById(rootView, id);
      if (plpPrices == null) {
        break missingId;
      }

      id = ResourceIds.plp_star_rating;
      PercentGoldStarRatingView plpStarRating = ViewBindings.findChildViewById(rootView, id);
      if (plpStarRating == null) {
        break missingId;
      }

      id = ResourceIds.plp_star_rating_count_new;
      TextView plpStarRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (plpStarRatingCount == null) {
        break missingId;
      }

      id = ResourceIds.plp_star_rating_new;
      PercentBlackStarRatingViewNoStarSpacing plpStarRatingNew = ViewBindings.findChildViewById(rootView, id);
      if (plpStarRatingNew == null) {
        break missingId;
      }

      // The same applies to rl_plp_product_info: it is checked and passed on, but not stored.
      id = ResourceIds.rl_plp_product_info;
      RelativeLayout rlPlpProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlpProductInfo == null) {
        break missingId;
      }

      id = ResourceIds.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ResourceIds.tv_was_price;
      AppCompatTextView tvWasPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWasPrice == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ProductTileBinding((RelativeLayout) rootView, btnWishlistToggle, plpMainImage,
          plpMoreColoursAvailable, plpPrice, plpPriceSaving, plpPriceSavingContainer, plpPrices,
          plpStarRating, plpStarRatingCount, plpStarRatingNew, rlPlpProductInfo, tvProductName,
          tvWasPrice);
    }
    // getResourceName gives the full resource name, so the message shows which view is missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
