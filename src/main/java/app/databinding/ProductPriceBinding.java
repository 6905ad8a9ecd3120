/*
 * Binds an existing product row. bind casts the row's root to ConstraintLayout, then looks up
 * thirteen children in a fixed order. Each lookup must succeed; on the first miss it stops and
 * throws a NullPointerException naming that id. Otherwise it builds a binding that keeps the root
 * twice, as rootView and as layout, together with the image, card and text views it found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CardView priceSavingCard;

  @NonNull
  public final AppCompatImageView bagImage;

  @NonNull
  public final AppCompatImageView moreButtonImage;

  @NonNull
  public final AppCompatTextView colourSizeText;

  @NonNull
  public final AppCompatTextView deliveryText;

  @NonNull
  public final AppCompatTextView itemPriceText;

  @NonNull
  public final AppCompatTextView outOfStockText;

  @NonNull
  public final AppCompatTextView priceSavingText;

  @NonNull
  public final AppCompatTextView productNameText;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView shippingText;

  @NonNull
  public final AppCompatTextView wasPriceText;

  private ProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull CardView priceSavingCard,
      @NonNull AppCompatImageView bagImage, @NonNull AppCompatImageView moreButtonImage,
      @NonNull LinearLayoutCompat priceContainer, @NonNull AppCompatTextView colourSizeText,
      @NonNull AppCompatTextView deliveryText, @NonNull AppCompatTextView itemPriceText,
      @NonNull AppCompatTextView outOfStockText, @NonNull AppCompatTextView priceSavingText,
      @NonNull AppCompatTextView productNameText, @NonNull AppCompatTextView quantityText,
      @NonNull AppCompatTextView shippingText, @NonNull AppCompatTextView wasPriceText) {
    this.rootView = rootView;
    this.layout = layout;
    this.priceSavingCard = priceSavingCard;
    this.bagImage = bagImage;
    this.moreButtonImage = moreButtonImage;
    this.colourSizeText = colourSizeText;
    this.deliveryText = deliveryText;
    this.itemPriceText = itemPriceText;
    this.outOfStockText = outOfStockText;
    this.priceSavingText = priceSavingText;
    this.productNameText = productNameText;
    this.quantityText = quantityText;
    this.shippingText = shippingText;
    this.wasPriceText = wasPriceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the row's own root, since each id is searched below it, and it must be a
   * ConstraintLayout or the first statement throws ClassCastException.
   */
  @NonNull
  public static ProductPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child is present, and no missing-id message is
      // produced.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Check order matters for the message: with tv_qty and tv_was_price both gone, the exception
      // names tv_qty, since it is tried first and the block is left at once.
      id = ResourceIds.cv_price_saving_container;
      // Each lookup casts its result, so an id declared on a view of another class throws
      // ClassCastException instead of the missing-view exception.
      CardView priceSavingCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (priceSavingCard == null) {
        break missingId;
      }

      id = ResourceIds.imgv_bag_item;
      AppCompatImageView bagImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bagImage == null) {
        break missingId;
      }

      id = ResourceIds.imgv_more_btn;
      AppCompatImageView moreButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreButtonImage == null) {
        break missingId;
      }

      // Required like every other id here: if ll_prices is absent, bind throws even though the
      // remaining twelve views exist.
      id = ResourceIds.ll_prices;
      LinearLayoutCompat priceContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_colour_size;
      AppCompatTextView colourSizeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (colourSizeText == null) {
        break missingId;
      }

      id = ResourceIds.tv_delivery_information_msg;
      AppCompatTextView deliveryText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = ResourceIds.tv_item_price;
      AppCompatTextView itemPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPriceText == null) {
        break missingId;
      }

      id = ResourceIds.tv_out_of_stock;
      AppCompatTextView outOfStockText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (outOfStockText == null) {
        break missingId;
      }

      id = ResourceIds.tv_price_saving;
      AppCompatTextView priceSavingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceSavingText == null) {
        break missingId;
      }

      id = ResourceIds.tv_product_name;
      AppCompatTextView productNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = ResourceIds.tv_qty;
      AppCompatTextView quantityText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = ResourceIds.tv_shipping_msg;
      AppCompatTextView shippingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = ResourceIds.tv_was_price;
      AppCompatTextView wasPriceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (wasPriceText == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object stored as layout, so the two fields
      // always compare equal with ==.
      return new ProductPriceBinding((ConstraintLayout) rootView, layout, priceSavingCard, bagImage,
          moreButtonImage, priceContainer, colourSizeText, deliveryText, itemPriceText,
          outOfStockText, priceSavingText, productNameText, quantityText, shippingText,
          wasPriceText);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
