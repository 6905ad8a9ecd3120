/*
 * Binds a bag-item row. inflate inflates the layout into a RecyclerView parent without attaching
 * it, then looks up eight required child views in a fixed order. It wraps the root in a binding
 * whose only kept field is the shimmer root, so callers reach the row's children only through
 * getRoot. A missing child stops the lookup at the first absent id and raises NullPointerException
 * naming that id's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BagItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * inflate checks that all eight child views exist, but only rootView is assigned here and the
   * other parameters are dropped.
   */
  private BagItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView imgvBagItem, @NonNull LinearLayoutCompat llPrices,
      @NonNull AppCompatTextView tvColourSize, @NonNull AppCompatTextView tvDeliveryInformationMsg,
      @NonNull AppCompatTextView tvItemPrice, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQty, @NonNull AppCompatTextView tvShippingMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BagItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // attachToRoot is false, so the parent supplies layout params but the RecyclerView, not the
    // inflater, adds the row.
    View root = inflater.inflate(LayoutResources.view_dummy_bag_item, parent, false);
    // id keeps the last id tried, so after a break it names the missing view in the error message.
    int id;
    // Each break leaves this labelled block early and falls through to the exception; the return
    // inside is the only success path.
    missingId: {
      id = ResourceIds.imgv_bag_item;
      AppCompatImageView imgvBagItem = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imgvBagItem == null) {
        break missingId;
      }

      id = ResourceIds.ll_prices;
      LinearLayoutCompat llPrices = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (llPrices == null) {
        break missingId;
      }

      id = ResourceIds.tv_colour_size;
      AppCompatTextView tvColourSize = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvColourSize == null) {
        break missingId;
      }

      id = ResourceIds.tv_delivery_information_msg;
      AppCompatTextView tvDeliveryInformationMsg = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvDeliveryInformationMsg == null) {
        break missingId;
      }

      id = ResourceIds.tv_item_price;
      AppCompatTextView tvItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = ResourceIds.tv_product_name;
      AppCompatTextView tvProductName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ResourceIds.tv_qty;
      AppCompatTextView tvQty = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvQty == null) {
        break missingId;
      }

      id = ResourceIds.tv_shipping_msg;
      AppCompatTextView tvShippingMsg = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (tvShippingMsg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ShimmerFrameLayout; any other root type throws
      // ClassCastException here.
      return new BagItemBinding((ShimmerFrameLayout) root, imgvBagItem, llPrices, tvColourSize,
          tvDeliveryInformationMsg, tvItemPrice, tvProductName, tvQty, tvShippingMsg);
    }
    // Example: if tv_qty is absent, the first six lookups succeed, id is left at
    // ResourceIds.tv_qty, and the message ends with that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
