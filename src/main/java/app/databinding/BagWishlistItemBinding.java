/*
 * Binds one saved-items row of a RecyclerView. inflate builds the row's view tree unattached,
 * looks up each required child by id and returns a binding holding typed references to them. The
 * lookups run in a fixed order inside a labeled block; the first one that finds nothing breaks
 * out, and the method throws with that view's resource name rather than returning a binding with a
 * null field. A delivery warning pulled in as a nested layout is wrapped in its own
 * TextViewBinding. No state is kept beyond the view references set once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field values are fixed at construction, and each is non-null because inflate throws before
 * building an instance if any lookup fails.
 */
public final class BagWishlistItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final AppCompatSpinner colourDropDown;

  @NonNull
  public final FrameLayout colourDropDownContainer;

  /**
   * Held as a nested binding rather than a view, because the id belongs to an included layout
   * whose own children are reached through it.
   */
  @NonNull
  public final TextViewBinding deliverySupplementPriceWarning;

  @NonNull
  public final AppCompatImageView deleteItemIcon;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final LinearLayout moveToBagButton;

  @NonNull
  public final LinearLayout moveToSavedButton;

  @NonNull
  public final AppCompatSpinner quantityDropDown;

  @NonNull
  public final FrameLayout quantityDropDownContainer;

  @NonNull
  public final LinearLayout quantitySizeDropdowns;

  /**
   * The same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final AppCompatSpinner sizeDropDown;

  @NonNull
  public final FrameLayout sizeDropDownContainer;

  @NonNull
  public final AppCompatTextView outOfStockText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView wasPriceText;

  /**
   * Only inflate calls this, and only after every lookup has succeeded.
   */
  private BagWishlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionButtonsContainer, @NonNull AppCompatSpinner colourDropDown,
      @NonNull FrameLayout colourDropDownContainer,
      @NonNull TextViewBinding deliverySupplementPriceWarning,
      @NonNull AppCompatImageView deleteItemIcon, @NonNull AppCompatImageView productImage,
      @NonNull RelativeLayout mainIVContainer, @NonNull LinearLayout moveToBagButton,
      @NonNull LinearLayout moveToSavedButton, @NonNull AppCompatSpinner quantityDropDown,
      @NonNull FrameLayout quantityDropDownContainer,
      @NonNull LinearLayout quantitySizeDropdowns, @NonNull RelativeLayout itemRoot,
      @NonNull AppCompatSpinner sizeDropDown, @NonNull FrameLayout sizeDropDownContainer,
      @NonNull AppCompatTextView outOfStockText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView productNameText, @NonNull AppCompatTextView wasPriceText) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.colourDropDown = colourDropDown;
    this.colourDropDownContainer = colourDropDownContainer;
    this.deliverySupplementPriceWarning = deliverySupplementPriceWarning;
    this.deleteItemIcon = deleteItemIcon;
    this.productImage = productImage;
    this.moveToBagButton = moveToBagButton;
    this.moveToSavedButton = moveToSavedButton;
    this.quantityDropDown = quantityDropDown;
    this.quantityDropDownContainer = quantityDropDownContainer;
    this.quantitySizeDropdowns = quantitySizeDropdowns;
    this.itemRoot = itemRoot;
    this.sizeDropDown = sizeDropDown;
    this.sizeDropDownContainer = sizeDropDownContainer;
    this.outOfStockText = outOfStockText;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.wasPriceText = wasPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the row's root layout, the view a RecyclerView adapter hands to its view holder.
    return rootView;
  }

  @NonNull
  public static BagWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToParent is false because a RecyclerView adds item views itself. Passing parent still
    // lets the inflater build layout params of the parent's type.
    View root = inflater.inflate(LayoutResources.view_bag_wishlist_item, parent, false);
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each break jumps past the return to the throw below. Control cannot fall off the end of the
    // block, since the block ends in a return.
    missingId: {
      id = ResourceIds.action_buttons_container;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id.
      LinearLayout actionButtonsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = ResourceIds.colour_drop_down;
      AppCompatSpinner colourDropDown = (AppCompatSpinner) ViewBindings.findChildViewById(root, id);
      if (colourDropDown == null) {
        break missingId;
      }

      id = ResourceIds.colour_drop_down_container;
      FrameLayout colourDropDownContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (colourDropDownContainer == null) {
        break missingId;
      }

      id = ResourceIds.deliverySupplementPriceWarningTV;
      View deliverySupplementPriceWarning = ViewBindings.findChildViewById(root, id);
      if (deliverySupplementPriceWarning == null) {
        break missingId;
      }
      // Only reached once the included view exists, so bind always gets a non-null view.
      TextViewBinding binding_deliverySupplementPriceWarning = TextViewBinding.bind(deliverySupplementPriceWarning);

      id = ResourceIds.iv_delete_item;
      AppCompatImageView deleteItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (deleteItemIcon == null) {
        break missingId;
      }

      id = ResourceIds.mainIV;
      AppCompatImageView productImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (productImage == null) {
        break missingId;
      }

      id = ResourceIds.mainIVContainer;
      RelativeLayout mainIVContainer = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (mainIVContainer == null) {
        break missingId;
      }

      id = ResourceIds.moveToBagButton;
      LinearLayout moveToBagButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (moveToBagButton == null) {
        break missingId;
      }

      id = ResourceIds.moveToSavedButton;
      LinearLayout moveToSavedButton = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (moveToSavedButton == null) {
        break missingId;
      }

      id = ResourceIds.quantity_drop_down;
      AppCompatSpinner quantityDropDown = (AppCompatSpinner) ViewBindings.findChildViewById(root, id);
      if (quantityDropDown == null) {
        break missingId;
      }

      id = ResourceIds.quantity_drop_down_container;
      FrameLayout quantityDropDownContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (quantityDropDownContainer == null) {
        break missingId;
      }

      id = ResourceIds.quantity_size_dropdowns;
      LinearLayout quantitySizeDropdowns = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (quantitySizeDropdowns == null) {
        break missingId;
      }

      // The root is used directly here because a child search would never match the root's own id.
      RelativeLayout itemRoot = (RelativeLayout) root;

      id = ResourceIds.size_drop_down;
      AppCompatSpinner sizeDropDown = (AppCompatSpinner) ViewBindings.findChildViewById(root, id);
      if (sizeDropDown == null) {
        break missingId;
      }

      id = ResourceIds.size_drop_down_container;
      FrameLayout sizeDropDownContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (sizeDropDownContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_out_of_stock;
      AppCompatTextView outOfStockText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (outOfStockText == null) {
        break missingId;
      }

      id = ResourceIds.tv_price;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.tv_product_name;
      AppCompatTextView productNameText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (productNameText == null) {
        break missingId;
      }

      id = ResourceIds.tv_was_price;
      AppCompatTextView wasPriceText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (wasPriceText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Views of the same type,
      // such as the three spinners, could be swapped without any compile error.
      return new BagWishlistItemBinding((RelativeLayout) root, actionButtonsContainer,
          colourDropDown, colourDropDownContainer, binding_deliverySupplementPriceWarning,
          deleteItemIcon, productImage, mainIVContainer, moveToBagButton, moveToSavedButton,
          quantityDropDown, quantityDropDownContainer, quantitySizeDropdowns, itemRoot,
          sizeDropDown, sizeDropDownContainer, outOfStockText, priceText, productNameText,
          wasPriceText);
    }
    // Example: if tv_price is absent, id still holds ResourceIds.tv_price and the message carries
    // that id's resource name. If several views are absent, only the first in lookup order is
    // reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
