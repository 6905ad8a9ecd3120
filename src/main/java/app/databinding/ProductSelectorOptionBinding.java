/*
 * View binding for one option row in a product selector list. inflate builds the row from its
 * layout, looks up eight required child views in a fixed order and returns a binding over the root
 * and those views. If any lookup fails, it throws a NullPointerException naming the first missing
 * view, so a partly built binding is never returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ProductSelectorOptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat pricingLayout;

  @NonNull
  public final AppCompatTextView outOfStockText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayoutCompat zaldenexRecommendedLayout;

  @NonNull
  public final AppCompatTextView wasPriceText;

  /**
   * Private, so bindings come only from inflate, after every lookup has succeeded.
   */
  private ProductSelectorOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView thumbnailImage, @NonNull LinearLayoutCompat pricingLayout,
      @NonNull LinearLayoutCompat priceLayout, @NonNull AppCompatTextView outOfStockText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView wasPriceText,
      @NonNull LinearLayoutCompat zaldenexRecommendedLayout) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.pricingLayout = pricingLayout;
    this.outOfStockText = outOfStockText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.wasPriceText = wasPriceText;
    this.zaldenexRecommendedLayout = zaldenexRecommendedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSelectorOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
      // parent only gives layout params. attachToRoot is false, so the caller must add the
      // returned root to a parent.
      View root = inflater.inflate(LayoutResources.item_product_selector_option, parent, false);
      // id is reassigned before each lookup and read only on the failure path, so it carries the
      // first id whose view was not found.
      int id = ResourceIds.imgv_thumb;
      // findChildViewById searches below root, not root itself, so each id must sit on a child
      // view.
      AppCompatImageView thumbnailImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (thumbnailImage != null) {
        id = ResourceIds.ll_pricing;
        LinearLayoutCompat pricingLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (pricingLayout != null) {
          id = ResourceIds.ll_size_and_price;
          LinearLayoutCompat priceLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
          if (priceLayout != null) {
            id = ResourceIds.tv_out_of_stock;
            AppCompatTextView outOfStockText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (outOfStockText != null) {
              // Order matters for the error message. With both tv_price and tv_title missing, the
              // exception names tv_price, because its check fails first.
              id = ResourceIds.tv_price;
              AppCompatTextView priceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
              if (priceText != null) {
                id = ResourceIds.tv_title;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                  id = ResourceIds.tv_was_price;
                  AppCompatTextView wasPriceText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                  if (wasPriceText != null) {
                    id = ResourceIds.view_zaldenex_recommended;
                    LinearLayoutCompat zaldenexRecommendedLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (zaldenexRecommendedLayout != null) {
                      // Casting root assumes the layout's top element is a ConstraintLayout;
                      // anything else throws ClassCastException before a binding exists.
                      return new ProductSelectorOptionBinding((ConstraintLayout) root, thumbnailImage,
                          pricingLayout, priceLayout, outOfStockText, priceText, titleText, wasPriceText,
                          zaldenexRecommendedLayout);
                    }
                  }
                }
              }
            }
          }
        }
      }
    // getResourceName turns the numeric id into package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
