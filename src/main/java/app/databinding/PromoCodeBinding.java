/*
 * Inflates a promo code row for a RecyclerView and exposes its code and saving text views. inflate
 * checks four children in order (the divider, then the code, saving and title texts) before
 * constructing the binding, and otherwise throws an exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class PromoCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView promoCodeText;

  @NonNull
  public final AppCompatTextView savingText;

  /**
   * All four looked-up children are passed in, but only the code and saving texts are kept; the
   * divider and the title serve as presence checks.
   */
  private PromoCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView tvItemsOrderPromoCode,
      @NonNull AppCompatTextView tvItemsOrderPromoCodeSaving,
      @NonNull AppCompatTextView tvItemsOrderPromoCodeTitle) {
    this.root = rootView;
    this.promoCodeText = tvItemsOrderPromoCode;
    this.savingText = tvItemsOrderPromoCodeSaving;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The parent supplies layout params, while attachToRoot false leaves adding the row to the
    // RecyclerView.
    View root = inflater.inflate(LayoutResources.item_order_summary_promo_code, parent, false);
    // id is updated before every lookup so the error path can name the view that failed; for
    // example, a missing title reports tv_items_order_promo_code_title.
    int id = ResourceIds.divider;
    View divider = ViewBindings.findChildViewById(root, id);
    if (divider != null) {
      id = ResourceIds.tv_items_order_promo_code;
      AppCompatTextView tvItemsOrderPromoCode = ViewBindings.findChildViewById(root, id);
      if (tvItemsOrderPromoCode != null) {
        id = ResourceIds.tv_items_order_promo_code_saving;
        AppCompatTextView tvItemsOrderPromoCodeSaving = ViewBindings.findChildViewById(root, id);
        if (tvItemsOrderPromoCodeSaving != null) {
          id = ResourceIds.tv_items_order_promo_code_title;
          AppCompatTextView tvItemsOrderPromoCodeTitle = ViewBindings.findChildViewById(root, id);
          if (tvItemsOrderPromoCodeTitle != null) {
            // Requires the layout's root to be a ConstraintLayout.
            return new PromoCodeBinding((ConstraintLayout) root, divider, tvItemsOrderPromoCode,
                tvItemsOrderPromoCodeSaving, tvItemsOrderPromoCodeTitle);
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
