/*
 * Inflates a shimmer placeholder row for a RecyclerView and checks that each expected child view
 * exists before wrapping it. inflate looks up ten child ids in a fixed order inside one labelled
 * block. The first missing id breaks out of the block, and that id is turned into a resource name
 * for the exception. Only the root and the quantity drop-down container are kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class BagWishlistDummyItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it must be a ShimmerFrameLayout or the cast in inflate fails.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final FrameLayout quantityDropDownContainer;

  /**
   * Private, so instances come only from inflate, which has already confirmed that every argument
   * is non-null.
   */
  private BagWishlistDummyItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout actionButtonsContainer,
      @NonNull FrameLayout colourDropDownContainer, @NonNull View mainIV,
      @NonNull RelativeLayout mainIVContainer, @NonNull FrameLayout quantityDropDownContainer,
      @NonNull LinearLayout quantitySizeDropdowns, @NonNull RelativeLayout rlViewBagWishlist,
      @NonNull FrameLayout sizeDropDownContainer, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.quantityDropDownContainer = quantityDropDownContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BagWishlistDummyItemBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false because the RecyclerView adds item views itself; the parent still
    // supplies the layout parameters for the root.
    View rootView = inflater.inflate(R.layout.view_bag_wishlist_dummy_item, parent, false);

    // Written before each lookup so that after a break it still names the view that was missing;
    // for example, if tv_price is absent, id holds R.id.tv_price when control leaves the block.
    int id;
    // Any break skips the return and jumps to the error path below, so reaching the return means
    // all ten views were found.
    missingId: {
      id = R.id.action_buttons_container;
      LinearLayout actionButtonsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.colour_drop_down_container;
      FrameLayout colourDropDownContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (colourDropDownContainer == null) {
        break missingId;
      }

      id = R.id.mainIV;
      // Looked up as a plain View, so any view type satisfies this id, unlike the typed lookups
      // around it.
      View mainIV = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainIV == null) {
        break missingId;
      }

      id = R.id.mainIVContainer;
      RelativeLayout mainIVContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainIVContainer == null) {
        break missingId;
      }

      id = R.id.quantity_drop_down_container;
      FrameLayout quantityDropDownContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantityDropDownContainer == null) {
        break missingId;
      }

      id = R.id.quantity_size_dropdowns;
      LinearLayout quantitySizeDropdowns = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantitySizeDropdowns == null) {
        break missingId;
      }

      id = R.id.rl_view_bag_wishlist;
      RelativeLayout rlViewBagWishlist = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlViewBagWishlist == null) {
        break missingId;
      }

      id = R.id.size_drop_down_container;
      FrameLayout sizeDropDownContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeDropDownContainer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The null checks do not cover the root itself; this cast throws ClassCastException if the
      // layout root is not a ShimmerFrameLayout.
      return new BagWishlistDummyItemBinding((ShimmerFrameLayout) rootView, actionButtonsContainer,
          colourDropDownContainer, mainIV, mainIVContainer, quantityDropDownContainer,
          quantitySizeDropdowns, rlViewBagWishlist, sizeDropDownContainer, tvPrice, tvProductName);
    }
    // Reached only through a break; converts the numeric id into its full resource name
    // (package:type/entry) so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
