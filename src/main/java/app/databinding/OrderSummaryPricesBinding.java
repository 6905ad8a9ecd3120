/*
 * Binds an order-summary price row in a RecyclerView. inflate creates the row unattached, finds
 * the price value and its title text, and returns them with the root, or throws naming the first
 * view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSummaryPricesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView priceTitleText;

  private OrderSummaryPricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceTitleText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceTitleText = priceTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryPricesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The RecyclerView attaches the row, so it is not added here; the parent still supplies the
    // layout params.
    View root = inflater.inflate(LayoutResources.item_order_summary_prices, parent, false);
    int id;
    missingId: {
      // The price is looked up before its title, so if both are missing, the price's id is the one
      // reported.
      id = ResourceIds.tv_items_order_price;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.tv_items_order_price_title;
      AppCompatTextView priceTitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (priceTitleText == null) {
        break missingId;
      }

      return new OrderSummaryPricesBinding((ConstraintLayout) root, priceText, priceTitleText);
    }
    // id holds the last id tried, which is the one that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
