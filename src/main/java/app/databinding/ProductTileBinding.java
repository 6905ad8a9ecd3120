/*
 * Gives typed access to a product listing tile, built either from the real tile layout or from a
 * shimmering placeholder layout. inflate inflates the tile under a RecyclerView without attaching
 * it and looks up thirteen required descendants in a fixed order, throwing on the first missing
 * one. It then stores eleven of them plus the RelativeLayout root. inflateDummy does the same for
 * the placeholder with eleven lookups and a ShimmerFrameLayout root, but keeps only the root. The
 * two private constructors are reached only through these builders, so the root's class shows
 * which layout produced a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.facebook.shimmer.ShimmerFrameLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentBlackStarRatingViewNoStarSpacing;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.PercentGoldStarRatingView;

public final class ProductTileBinding implements ViewBinding {
  /**
   * Typed as ViewGroup so it can hold either the RelativeLayout from inflate or the
   * ShimmerFrameLayout from inflateDummy; check which before casting it.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Read this and the other view fields only on a binding from inflate; a binding from
   * inflateDummy gives them null.
   */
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

  /**
   * Filled from the view with id plp_star_rating_count_new.
   */
  @NonNull
  public final TextView plpStarRatingCount;

  @NonNull
  public final PercentBlackStarRatingViewNoStarSpacing plpStarRatingNew;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvWasPrice;

  /**
   * plpPrices and rlPlpProductInfo must be present for inflate to succeed, but they are not
   * stored, so callers get no field for either.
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
    // Returns whichever root the builder stored, so for a placeholder binding this is the
    // ShimmerFrameLayout.
    return rootView;
  }

  @NonNull
  public static ProductTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // Passing the RecyclerView with attachToRoot false lets the inflater build the root's layout
    // params from the RecyclerView without adding the view as its child.
    View rootView = inflater.inflate(LayoutResources.item_product_tile, parent, false);
    int id;
    // id is reassigned before each of the thirteen lookups, so after a break it names the view
    // that failed, and only the first missing view is reported; if plp_price and tv_was_price are
    // both absent, the message names plp_price.
    missingId: {
      id = ResourceIds.btn_wishlist_toggle;
      // findChildViewById's generic result is cast on assignment, so a view with this id but
      // another class throws ClassCastException instead of reaching the break.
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

      // The root is cast to RelativeLayout only after every lookup has passed, so a layout with a
      // different root fails here with ClassCastException.
      return new ProductTileBinding((RelativeLayout) rootView, btnWishlistToggle, plpMainImage,
          plpMoreColoursAvailable, plpPrice, plpPriceSaving, plpPriceSavingContainer, plpPrices,
          plpStarRating, plpStarRatingCount, plpStarRatingNew, rlPlpProductInfo, tvProductName,
          tvWasPrice);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * The shimmering placeholder tile (item_dummy_product_tile): all views are passed in, but only
     * rootView is stored. shimmerFrameLayout2 is the same object
     * as rootView.
     */
    private ProductTileBinding(@NonNull ShimmerFrameLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull CardView cardView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull PercentGoldStarRatingView percentGoldStarRatingView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ShimmerFrameLayout shimmerFrameLayout2, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = rootView;
        // Each view field is nulled explicitly because Java requires every final field to be
        // assigned in every constructor.
        this.btnWishlistToggle = null;
        this.plpMainImage = null;
        this.plpMoreColoursAvailable = null;
        this.plpPrice = null;
        this.plpPriceSaving = null;
        this.plpPriceSavingContainer = null;
        this.plpStarRating = null;
        this.plpStarRatingCount = null;
        this.plpStarRatingNew = null;
        this.tvProductName = null;
        this.tvWasPrice = null;
    }
    
    /**
     * Builds the placeholder binding from item_dummy_product_tile. It checks eleven ids, including
     * rl_product, which inflate never uses, and it skips btn_wishlist_toggle,
     * plp_star_rating_count_new and plp_star_rating_new. Each failed check throws at once with
     * that id's resource name, instead of breaking out of a shared block.
     */
    public static ProductTileBinding inflateDummy(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // The inflate rule matches the real tile: the RecyclerView supplies layout params, but the
        // view is not attached to it.
        View view2 = layoutInflater.inflate(LayoutResources.item_dummy_product_tile, recyclerView, false);
        int id = ResourceIds.plp_main_image;
        View view10 = ViewBindings.findChildViewById(view2, id);
        if(view10 == null) {
            // The message is built at each check; for example, a placeholder without plp_price
            // throws naming plp_price after the main image and colours checks have passed.
            String label = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label));
        }
        // Lookups here return plain View and are cast explicitly after the null check, so a view
        // of the wrong class throws ClassCastException rather than the missing-view
        // NullPointerException.
        AppCompatImageView appCompatImageView = (AppCompatImageView)view10;
        id = ResourceIds.plp_more_colours_available;
        View view11 = ViewBindings.findChildViewById(view2, id);
        if(view11 == null) {
            String label = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label));
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)view11;
        id = ResourceIds.plp_price;
        View view12 = ViewBindings.findChildViewById(view2, id);
        if(view12 == null) {
            String label2 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label2));
        }
        AppCompatTextView appCompatTextView3 = (AppCompatTextView)view12;
        id = ResourceIds.plp_price_saving;
        View view13 = ViewBindings.findChildViewById(view2, id);
        if(view13 == null) {
            String label3 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label3));
        }
        AppCompatTextView appCompatTextView4 = (AppCompatTextView)view13;
        id = ResourceIds.plp_price_saving_container;
        View view14 = ViewBindings.findChildViewById(view2, id);
        if(view14 == null) {
            String label4 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label4));
        }
        CardView cardView = (CardView)view14;
        id = ResourceIds.plp_prices;
        View view15 = ViewBindings.findChildViewById(view2, id);
        if(view15 == null) {
            String label5 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label5));
        }
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)view15;
        id = ResourceIds.plp_star_rating;
        View view16 = ViewBindings.findChildViewById(view2, id);
        if(view16 == null) {
            String label6 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label6));
        }
        PercentGoldStarRatingView percentGoldStarRatingView = (PercentGoldStarRatingView)view16;
        id = ResourceIds.rl_plp_product_info;
        View view17 = ViewBindings.findChildViewById(view2, id);
        if(view17 == null) {
            String label7 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label7));
        }
        RelativeLayout relativeLayout = (RelativeLayout)view17;
        id = ResourceIds.rl_product;
        View view18 = ViewBindings.findChildViewById(view2, id);
        if(view18 == null) {
            String label8 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label8));
        }
        RelativeLayout relativeLayout2 = (RelativeLayout)view18;
        // The root is cast only after nine lookups, so a placeholder layout whose root is not a
        // ShimmerFrameLayout passes those checks and fails here.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout)view2;
        id = ResourceIds.tv_product_name;
        View view19 = ViewBindings.findChildViewById(view2, id);
        if(view19 == null) {
            String label9 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label9));
        }
        AppCompatTextView appCompatTextView5 = (AppCompatTextView)view19;
        id = ResourceIds.tv_was_price;
        View view20 = ViewBindings.findChildViewById(view2, id);
        if(view20 == null) {
            String label10 = view2.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(label10));
        } else {
            // Arguments bind by position, and the text views' parameter names run one number
            // behind the locals. For example, local appCompatTextView2, the colours view, fills
            // parameter appCompatTextView, and the was-price view fills appCompatTextView5.
            return new ProductTileBinding(shimmerFrameLayout, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatTextView4, cardView, linearLayoutCompat, percentGoldStarRatingView, relativeLayout, relativeLayout2, shimmerFrameLayout, appCompatTextView5, (AppCompatTextView)view20);
        }
    }
}
